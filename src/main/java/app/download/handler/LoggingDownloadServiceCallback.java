package app.download.handler;

import android.util.Log;

import com.belmero.whiteflix.ui.download.service.DownloadService;

import download.task.e;
import g.g.a.g.a;

/**
 * Same forwarding as DownloadServiceCallback, plus a "complete" debug log written before
 * completion is reported to the service.
 */
public final class LoggingDownloadServiceCallback extends a {

    public final DownloadService downloadService;

    @Override
    public void a(int progress) {
        // Progress in any state other than RUNNING is never passed to the service.
        if (b == ((e.a) null).RUNNING) {
            DownloadService service = downloadService;
            e info = d;
            DownloadService.reportProgress(service, progress, info);
        }
    }

    @Override
    public void b() {
        Log.d(LoggingDownloadServiceCallback.class.getSimpleName(), "complete");
        DownloadService service = downloadService;
        e info = d;
        DownloadService.reportComplete(service, info);
    }

    @Override
    public void a() {
        DownloadService.stopService(downloadService);
    }

    public LoggingDownloadServiceCallback(DownloadService downloadService) {
        super();
        this.downloadService = downloadService;
    }
}
