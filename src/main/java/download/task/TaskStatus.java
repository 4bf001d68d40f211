/*
 * Holds the states a download passes through, which the job and its interceptors set and listeners
 * read.
 */
package download.task;

/**
 * 任务状态
 */
public final class TaskStatus {

    /**
     * The order counts: DownloadJob.fail moves only the states between STOPPED and FAILED (WAIT,
     * RUNNING) to FAILED.
     */
    public enum DownloadState {
        STOPPED, WAIT, RUNNING, FAILED, FINISHED
    }
}
