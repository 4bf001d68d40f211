/*
 * Downloads one slice of a multi-part download into its own part file and counts down a shared
 * latch when it finishes. The constructor picks the part file and a resume offset. run works out
 * the byte range from the part index, the thread count and the content length. It requests that
 * range with a Range header and writes the body into the part file. cancel may be called from
 * another thread. On an error the task fails the owning job and asks it to interrupt the other
 * parts.
 */
package download.task.job;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;

import app.registry.ServiceLocator;
import download.config.DownloadConfig;
import download.config.OptionsSource;
import download.task.DownloadPipeline;
import download.http.HttpCall;
import download.http.RealHttpCall;

public class PartDownloadTask implements CancellableTask {
    public int partIndex;
    public DownloadJob manager;
    public HttpCall httpCall;
    public CountDownLatch latch;
    public long startOffset;
    public File partFile;
    public volatile boolean cancelled;

    public PartDownloadTask(DownloadPipeline context, CountDownLatch latch, int partIndex) {
        manager = context.request;
        httpCall = ((RealHttpCall.RealCallFactory) ((DownloadConfig) ServiceLocator
                .get(OptionsSource.class))
                .getStrategy())
                .newCall(manager.request.url);
        this.latch = latch;
        this.partIndex = partIndex;

        // Part files sit inside the resolved download directory, with one file per part index.
        File dir = manager.info.getResolvedFile();
        partFile = new File(dir, "DOWNLOAD_PART-" + this.partIndex);
        // If the part file already exists, its length becomes the resume offset. Otherwise empty
        // directories and an empty file are created, and a failure to create them is only printed.
        if (partFile.exists()) {
            startOffset = partFile.length();
        } else {
            try {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                partFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        // The Call stays null until execute runs. Before that point only the flag can stop the
        // task, and run checks it right after execute and on every pass of the read loop.
        Call httpCal = ((RealHttpCall)httpCall).call;
        if (httpCal != null)
            httpCal.cancel();
    }

    @Override
    public void run() {
        // The content length is split evenly by part index. For example, with 1000 bytes and 3
        // threads, part 0 covers 0-332 and part 1 covers 333-665. If part 0's file already holds
        // 100 bytes, its start moves to 100.
        long startPos = (PartDownloadTask.this.partIndex * manager.info.contentLength / manager.request.threads) + startOffset;
        long endPos;
        // The last part always ends at the final byte, 999 in the example above.
        if(manager.request.threads == PartDownloadTask.this.partIndex + 1) {
            endPos = manager.info.contentLength - 1;
        } else {
            endPos = (PartDownloadTask.this.partIndex + 1) * manager.info.contentLength / manager.request.threads - 1;
        }
        // Nothing is left to download when the part is already complete
        if (startPos != endPos + 1) {
            ((RealHttpCall) httpCall).requestBuilder.addHeader("Range", "bytes=" + startPos + "-" + endPos);
            try {
                ((RealHttpCall) httpCall).execute();
                int code = ((RealHttpCall) httpCall).response.code();
                if (!cancelled) {
                    // Status 206 Partial Content shows that the server honoured the Range header.
                    // Any other status fails the job and interrupts all parts.
                    if (code != 206) {
                        manager.fail(2001);
                        manager.interruptAll();
                    } else {
                        ((RealHttpCall) httpCall).openStreams(partFile);

                        // 将网络流写入文件
                        byte[] bytes = new byte[8092];
                        int len = -1;
                        while (!cancelled && (len = ((RealHttpCall) httpCall).source.read(bytes)) != -1) {
                            ((RealHttpCall) httpCall).sink.write(bytes, 0, len);
                            // Progress is reported once per chunk. When it returns false, the
                            // chunk just read has already been written, but the loop stops there.
                            if (len != -1 && !manager.addProgress(len)) {
                                //已停止，不要累积无效进度
                                break;
                            }
                        }
                        ((RealHttpCall) httpCall).sink.flush();
                    }
                }
            } catch (IOException ex) {
                Call call = ((RealHttpCall) httpCall).call;
                // An IOException from a call that was cancelled is expected after cancel, so it is
                // not reported as a failure.
                boolean isCanceled = call != null && call.isCanceled();
                if (!isCanceled) {
                    ex.printStackTrace();
                    manager.fail(2001);
                    manager.interruptAll();
                }
            } finally {
                ((RealHttpCall) httpCall).close();
            }
        }
        // This runs after the finally block and also for parts skipped as already complete, so the
        // waiting side sees each part count down once.
        latch.countDown();
    }
}
