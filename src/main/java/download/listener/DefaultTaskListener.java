/*
 * An adapter for TaskListener: onUpdate sorts each update by state, and subclasses override only
 * the callbacks they need.
 */
package download.listener;

import download.task.DownloadTaskInfo;
import download.task.TaskListener;
import download.task.TaskStatus;

/**
 * 下载监听适配器: keeps the task and its state from each update and calls onProgress while it
 * runs, onComplete when it has finished and onFailed when it has failed. A stopped (cancelled or
 * paused) task calls none of them: whoever stopped it carries on.
 */
public class DefaultTaskListener implements TaskListener {
    public TaskStatus.DownloadState state;
    public DownloadTaskInfo task;

    public void onUpdate(DownloadTaskInfo task) {
        this.task = task;
        // state and task keep the latest update for later reads.
        state = task.state;
        if (state == TaskStatus.DownloadState.RUNNING) {
            // The percentage is truncated: 250 of 1000 bytes gives 25 and 999 of 1000 gives 99. An
            // unknown length (0 or less) gives 0.
            onProgress(task.contentLength > 0 ? (int) (task.completedBytes * 100 / task.contentLength) : 0);
        } else if (state == TaskStatus.DownloadState.FINISHED) {
            onComplete();
        } else if (state == TaskStatus.DownloadState.FAILED) {
            onFailed();
        }
    }

    public void onProgress(int progress) {
    }

    public void onComplete() {
    }

    public void onFailed() {
    }
}
