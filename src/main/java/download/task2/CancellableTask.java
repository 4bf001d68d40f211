package download.task2;

/**
 * A Runnable that another thread can stop through cancel while it runs.
 */
public interface CancellableTask extends Runnable {
    void cancel();
}
