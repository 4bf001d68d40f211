/*
 * Relays a download task's events to DownloadService in the same way as DownloadServiceCallback,
 * and also logs each completion. Progress is forwarded only while the inherited state is RUNNING,
 * completion is logged and then reported with the inherited task info, and a failure stops the
 * service. state and task are inherited from DefaultTaskListener.
 */
package app.download.handler;

import android.util.Log;

import com.belmero.whiteflix.ui.download.service.DownloadService;

import download.listener.DefaultTaskListener;
import download.task.DownloadTaskInfo;
import download.task.TaskStatus;

public final class LoggingDownloadServiceCallback extends DefaultTaskListener {

    public final DownloadService downloadService;

    @Override
    public void onProgress(int progress) {
        // Progress outside the RUNNING state never reaches the service.
        if (state == TaskStatus.DownloadState.RUNNING) {
            DownloadService service = downloadService;
            DownloadTaskInfo info = task;
            DownloadService.reportProgress(service, progress, info);
        }
    }

    @Override
    public void onComplete() {
        // The log line is written before the completion report, so it appears even if
        // reportComplete throws.
        Log.d(LoggingDownloadServiceCallback.class.getSimpleName(), "complete");
        DownloadService service = downloadService;
        DownloadTaskInfo info = task;
        DownloadService.reportComplete(service, info);
    }

    @Override
    public void onFailed() {
        // Failure stops the service without logging or passing on the task info.
        DownloadService.stopService(downloadService);
    }

    public LoggingDownloadServiceCallback(DownloadService downloadService) {
        super();
        this.downloadService = downloadService;
    }
}
