package app.download.handler;

import com.belmero.whiteflix.ui.download.service.DownloadService;

import download.task.e;
import g.g.a.g.a;

/**
 * Forwards progress and completion for d to the service, and stops the service when a() is called.
 */
public final class DownloadServiceCallback extends a {

    public final DownloadService downloadService;

    @Override
    public void a(int progress) {
        // Progress is reported only while b equals RUNNING. Updates in any other state are
        // dropped.
        if (b == ((e.a) null).RUNNING) {
            DownloadService service = downloadService;
            e info = d;
            DownloadService.reportProgress(service, progress, info);
        }
    }

    @Override
    public void b() {
        DownloadService service = downloadService;
        e info = d;
        DownloadService.reportComplete(service, info);
    }

    @Override
    public void a() {
        DownloadService.stopService(downloadService);
    }

    public DownloadServiceCallback(DownloadService downloadService) {
        super();
        this.downloadService = downloadService;
    }
}
