/*
 * A shared notifier that posts task status to the main thread and remembers the last task for
 * refresh.
 */
package download.notifier;

import android.os.Handler;
import android.os.Looper;

import download.task.DownloadTaskInfo;

/**
 * 任务状态通知: hands a task's status to the task's listener on the main thread.
 */
public class TaskNotifier {
    public static final TaskNotifier INSTANCE = new TaskNotifier();

    private DownloadTaskInfo last;

    public void post(DownloadTaskInfo task) {
        last = task;
        // A new Handler is made per call, and the task is notified later, not before post returns.
        new Handler(Looper.getMainLooper()).post(() -> task.taskRequest.notifyListener(task));
    }

    /**
     * Posts the last posted task's status again.
     */
    public void refresh() {
        if (last != null) {
            post(last);
        }
    }
}
