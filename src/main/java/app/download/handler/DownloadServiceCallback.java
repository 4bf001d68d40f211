package app.download.handler;

import com.belmero.whiteflix.ui.download.service.DownloadService;

import download.listener.DefaultTaskListener;
import download.task.DownloadTaskInfo;
import download.task.TaskStatus;

/**
 * Forwards progress and completion of the task to the service, and stops the service when it fails.
 */
public final class DownloadServiceCallback extends DefaultTaskListener {

    public final DownloadService downloadService;

    @Override
    public void onProgress(int progress) {
        // Progress is reported only while b equals RUNNING. Updates in any other state are
        // dropped.
        if (state == TaskStatus.DownloadState.RUNNING) {
            DownloadService service = downloadService;
            DownloadTaskInfo info = task;
            DownloadService.showProgressNotification(service, progress, info);
        }
    }

    @Override
    public void onComplete() {
        DownloadService service = downloadService;
        DownloadTaskInfo info = task;
        DownloadService.handleSuccessFor(service, info);
    }

    @Override
    public void onFailed() {
        DownloadService.handleFailedFor(downloadService);
    }

    public DownloadServiceCallback(DownloadService downloadService) {
        super();
        this.downloadService = downloadService;
    }
}
