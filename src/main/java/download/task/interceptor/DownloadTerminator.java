/*
 * Runs once at the end of every DownloadJob run, however the pipeline ended, and picks the state
 * by checking completion first and then whether the job still runs.
 */
package download.task.interceptor;

import download.task.DownloadPipeline;
import download.task.DownloadTaskInfo;
import download.task.TaskStatus;
import download.task.job.DownloadJob;
import download.util.ResourceUtils;

/**
 * 结束: settles the task's last state and posts it. A complete file finishes the task; a task
 * that was cancelled (not paused) stops and its partial data is deleted; anything else failed.
 */
public class DownloadTerminator implements TaskInterceptor {

    @Override
    public boolean intercept(DownloadPipeline chain) {
        DownloadJob job = chain.request;
        DownloadTaskInfo info = job.info;
        if (info.isDownloadComplete()) {
            info.completedBytes = info.contentLength;
            info.state = TaskStatus.DownloadState.FINISHED;
        } else if (!job.isRunning()) {
            info.state = TaskStatus.DownloadState.STOPPED;
            if (!job.silenced) {
                ResourceUtils.delete(info.getResolvedFile());
            }
        } else {
            info.state = TaskStatus.DownloadState.FAILED;
        }
        // For a paused task notifyStatus posts nothing, since pause sets silenced.
        job.notifyStatus();
        return true;
    }
}
