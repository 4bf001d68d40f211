/*
 * A runnable download step that can also be stopped from another thread.
 */
package download.task.job;

public interface CancellableTask extends Runnable {
    void cancel();
}
