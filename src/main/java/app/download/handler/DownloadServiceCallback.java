/*
 * Relays a download task's events to DownloadService. Progress is passed on only while the
 * inherited state is RUNNING, completion is reported with the inherited task info, and a failure
 * stops the service. The state and task fields come from DefaultTaskListener, so their values
 * depend on how that base class updates them.
 */
package app.download.handler;

import com.belmero.whiteflix.ui.download.service.DownloadService;

import download.listener.DefaultTaskListener;
import download.task.DownloadTaskInfo;
import download.task.TaskStatus;

public final class DownloadServiceCallback extends DefaultTaskListener {

    public final DownloadService downloadService;

    @Override
    public void onProgress(int progress) {
        // Progress reported in any state other than RUNNING is dropped, so the service sees no
        // updates for a task that is not running.
        if (state == TaskStatus.DownloadState.RUNNING) {
            DownloadService service = downloadService;
            DownloadTaskInfo info = task;
            DownloadService.reportProgress(service, progress, info);
        }
    }

    @Override
    public void onComplete() {
        DownloadService service = downloadService;
        DownloadTaskInfo info = task;
        // Completion is forwarded regardless of state, unlike progress.
        DownloadService.reportComplete(service, info);
    }

    @Override
    public void onFailed() {
        // A failure only stops the service; the task info is not passed on.
        DownloadService.stopService(downloadService);
    }

    public DownloadServiceCallback(DownloadService downloadService) {
        super();
        this.downloadService = downloadService;
    }
}
