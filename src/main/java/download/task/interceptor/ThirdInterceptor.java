/*
 * Downloads the body after probing and preparing, either handing part tasks to the cached pool and
 * blocking until all finish, or running one task inline.
 */
package download.task.interceptor;

import java.util.concurrent.CountDownLatch;

import app.registry.AppExecutors;
import download.task.DownloadPipeline;
import download.task.job.DownloadJob;
import download.task.job.PartDownloadTask;
import download.task.job.SingleDownloadTask;

/**
 * 下载: in request.threads ranged parts at once when the server serves ranges, else in one request
 * on this thread. Each part is a child of the task, so that cancel reaches it.
 */
public class ThirdInterceptor implements TaskInterceptor {

    @Override
    public boolean intercept(DownloadPipeline chain) {
        DownloadJob job = chain.request;
        // With threads at 0 or less the single request is used, even for a server that serves
        // ranges.
        if (chain.ranged && job.request.threads > 0) {
            // The latch counts one per part, so await returns only after every part has counted
            // down.
            CountDownLatch latch = new CountDownLatch(job.request.threads);
            for (int i = 0; i < job.request.threads; i++) {
                PartDownloadTask part = new PartDownloadTask(chain, latch, i);
                // Added before execute, so a cancel reaches every part that has already started.
                job.addChild(part);
                AppExecutors.cachedPool.execute(part);
            }
            // Waits for every part, also when cancel or a failed part interrupts this thread, so
            // that no part still writes after this step.
            while (latch.getCount() > 0) {
                try {
                    latch.await();
                } catch (InterruptedException ignored) {
                }
            }
        } else {
            SingleDownloadTask single = new SingleDownloadTask(chain);
            job.addChild(single);
            single.run();
        }
        // For example 1048576 of 1048576 bytes with the job running passes on; a stop or a short
        // count returns false, and the run loop then retries or goes to the terminator.
        return job.isRunning() && job.info.completedBytes == job.info.contentLength;
    }
}
