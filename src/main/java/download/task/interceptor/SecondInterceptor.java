/*
 * Readies the save path before the download step: old data is removed or kept for resume, and the
 * stored byte count is rebuilt.
 */
package download.task.interceptor;

import java.io.File;

import download.task.DownloadPipeline;
import download.task.DownloadTaskInfo;
import download.task.PartFileFilter;
import download.util.ResourceUtils;

/**
 * 准备: clears what an earlier run left at the save path, unless the download resumes from its
 * part files (ranged, resume allowed), and counts the bytes already stored.
 */
public class SecondInterceptor implements TaskInterceptor {

    @Override
    public boolean intercept(DownloadPipeline chain) {
        DownloadTaskInfo info = chain.request.info;
        File target = info.getResolvedFile();
        // A plain file left earlier is deleted even when resuming, since only a part directory can
        // resume.
        if (!(chain.ranged && chain.request.request.allowResume && target.isDirectory())) {
            ResourceUtils.delete(target);
        }
        ResourceUtils.createParentDirs(target);
        // Reset first, since listFiles runs PartFileFilter on each entry to count what is stored.
        info.completedBytes = 0;
        info.partFiles.clear();
        if (target.isDirectory()) {
            target.listFiles(new PartFileFilter(info));
        }
        return true;
    }
}
