package download.task.interceptor;

import download.task.DownloadPipeline;

/**
 * 拦截器: one step of a download's pipeline.
 */
public interface TaskInterceptor {

    /**
     * true passes the task on to the next step; false ends the pipeline (the task failed or was
     * stopped).
     */
    boolean intercept(DownloadPipeline chain);
}
