/*
 * Probes the url before the download: it sets the task's content length and tells the pipeline
 * whether ranged parts can be used, or fails the job with the HTTP code or 2001.
 */
package download.task.interceptor;

import java.io.IOException;

import app.registry.ServiceLocator;
import download.config.DownloadConfig;
import download.config.OptionsSource;
import download.http.RealHttpCall;
import download.task.DownloadPipeline;
import download.task.job.DownloadJob;
import download.util.ResourceUtils;

/**
 * 探测: asks for the first byte of the url. A 206 answer means the server serves ranges and its
 * Content-Range gives the length; another success gives the length from Content-Length.
 */
public class FirstInterceptor implements TaskInterceptor {

    @Override
    public boolean intercept(DownloadPipeline chain) {
        DownloadJob job = chain.request;
        // The configured strategy must be a RealCallFactory that makes RealHttpCall objects, or
        // these casts throw.
        RealHttpCall call = (RealHttpCall) ((RealHttpCall.RealCallFactory) ((DownloadConfig) ServiceLocator
                .get(OptionsSource.class))
                .getStrategy())
                .newCall(job.request.url);
        call.requestBuilder.addHeader("Range", "bytes=0-0");
        try {
            call.execute();
            if (!call.response.isSuccessful()) {
                job.fail(call.response.code());
                return false;
            }
            // e.g. "bytes 0-0/1048576"
            String range = call.getHeader("Content-Range");
            // A 206 without Content-Range counts as unranged, and the length then comes from
            // Content-Length.
            boolean ranged = call.response.code() == 206 && range != null;
            // For "bytes 0-0/1048576" the text after the last slash parses to 1048576; parseLong
            // gives 0 when the header is missing or malformed.
            long length = ResourceUtils.parseLong(ranged ? range.substring(range.lastIndexOf('/') + 1) : call.getHeader("Content-Length"));
            if (length > 0) {
                job.info.contentLength = length;
            }
            // Parts need a known length, so a zero length turns ranged off and the download falls
            // back to one request.
            chain.ranged = ranged && length > 0;
            return true;
        } catch (IOException e) {
            // 2001 is the only code that DownloadJob.run retries.
            job.fail(2001);
            return false;
        } finally {
            call.close();
        }
    }
}
