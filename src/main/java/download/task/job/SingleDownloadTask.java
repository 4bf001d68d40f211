/*
 * Downloads a whole file in a single request. run creates the target file and fetches only if that
 * file did not exist before. It takes the length from the Content-Length header and fails the job
 * with the HTTP status when the response is not successful. Otherwise it streams the body into the
 * file while reporting progress. cancel sets a flag and cancels the stored Call.
 */
package download.task.job;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import app.registry.ServiceLocator;
import download.config.DownloadConfig;
import download.config.OptionsSource;
import download.task.DownloadPipeline;
import download.task.DownloadRequest;
import download.task.DownloadTaskInfo;
import download.http.HttpCall;
import download.http.RealHttpCall;
import download.util.ResourceUtils;

public class SingleDownloadTask implements CancellableTask {
    public DownloadPipeline context;
    public DownloadRequest config;
    public volatile boolean cancelled;
    public HttpCall httpCall;

    public SingleDownloadTask(DownloadPipeline chain) {
        this.context = chain;
        this.config = chain.request.request;
        httpCall = ((RealHttpCall.RealCallFactory) ((DownloadConfig) ServiceLocator
                .get(OptionsSource.class))
                .getStrategy())
            .newCall(this.config.url);
    }

    @Override
    public void cancel() {
        cancelled = true;
        Call httpCal = ((RealHttpCall)httpCall).call;
        if (httpCal != null)
            httpCal.cancel();
    }

    @Override
    public void run() {
        DownloadJob req = context.request;
        DownloadTaskInfo task = req.info;

        // 创建文件
        File file = new File(task.filePath);
        // Parent directories are made first because createNewFile throws when the directory is
        // missing.
        ResourceUtils.createParentDirs(file);
        try {
            // createNewFile returns false for an existing file. In that case nothing is fetched
            // and no failure is reported.
            if (file.createNewFile()) {
                ((RealHttpCall) httpCall).execute();
                String len = ((RealHttpCall) httpCall).getHeader("Content-Length");
                long contentLength = ResourceUtils.parseLong(len);
                // Only a positive parsed length replaces the stored content length before the
                // transfer.
                if (contentLength > 0)
                    task.contentLength = contentLength;
                // Fails with the status code and returns; the finally block still releases the
                // response.
                if (!((RealHttpCall) httpCall).response.isSuccessful()) {
                    req.fail(((RealHttpCall) httpCall).response.code());
                    return;
                }
                // 将网络流写入文件
                byte[] bytes = new byte[8092];
                int _len;
                ((RealHttpCall) httpCall).openStreams(file);
                // The cancel flag is checked before each read, so a cancel between reads stops the
                // loop even if the Call has not raised an error.
                while (!cancelled && (_len = ((RealHttpCall) httpCall).source.read(bytes)) != -1) {
                    ((RealHttpCall) httpCall).sink.write(bytes, 0, _len);
                    if (_len != -1 && !req.addProgress(_len)) {
                        //已停止，不要累积无效进度
                        break;
                    }
                }
                ((RealHttpCall) httpCall).sink.flush();
                // After the flush, the actual file size replaces the header value, so a stopped or
                // shortened transfer records exactly what was written.
                task.contentLength = file.length();
            }
        } catch (IOException ex) {
            Call call = ((RealHttpCall)httpCall).call;
            // A read that fails because cancel aborted the Call is treated as a normal stop and
            // not as a failure.
            boolean isCanceled = call != null && call.isCanceled();
            if (!isCanceled) {
                ex.printStackTrace();
                req.fail(2001);
            }
        } finally {
            ((RealHttpCall) httpCall).close();
        }
    }
}
