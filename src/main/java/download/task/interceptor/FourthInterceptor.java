/*
 * Runs once the download step is done: a part directory is copied part by part into a sibling
 * .merge file, which is renamed to info.file after the directory is deleted.
 */
package download.task.interceptor;

import java.io.File;
import java.io.IOException;

import download.task.DownloadPipeline;
import download.task.DownloadTaskInfo;
import download.util.ResourceUtils;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 合并: joins the part files, in order, into the file at the save path (a single download has
 * already written it there), then marks the download complete.
 */
public class FourthInterceptor implements TaskInterceptor {

    @Override
    public boolean intercept(DownloadPipeline chain) {
        DownloadTaskInfo info = chain.request.info;
        File parts = info.getResolvedFile();
        if (parts.isDirectory()) {
            File merged = new File(parts.getPath() + ".merge");
            try (BufferedSink sink = Okio.buffer(Okio.sink(merged))) {
                // Parts are appended by index from 0 to threads minus 1, so bytes land in range
                // order; a part that cannot be opened throws and fails the step.
                for (int i = 0; i < chain.request.request.threads; i++) {
                    try (Source part = Okio.source(new File(parts, "DOWNLOAD_PART-" + i))) {
                        sink.writeAll(part);
                    }
                }
            } catch (IOException e) {
                // A failed merge leaves the parts and any partial .merge file where they are.
                return false;
            }
            ResourceUtils.delete(parts);
            merged.renameTo(info.file);
        }
        info.status = DownloadTaskInfo.COMPLETED;
        return true;
    }
}
