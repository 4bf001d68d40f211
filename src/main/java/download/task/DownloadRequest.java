/*
 * Describes one download with final fields copied from a Builder, plus a task that can be bound
 * later. Equality and hashing both use getName, which falls back to the url when no name was set.
 * getDescription has a side effect: it asks the listener to refresh before it returns.
 */
package download.task;

import download.notifier.TaskNotifier;
import download.task.interceptor.TaskInterceptor;

public final  class DownloadRequest {

    public final String name;
    public final String url;
    public final String description;
    public final String savePath;
    public final boolean allowResume;
    public final int connectTimeout;
    public final int readTimeout;
    public final int threads;

    public final TaskListener listener;//监听
    public  DownloadTaskInfo task;

    /**
     * Values are copied once, so later changes to the builder do not affect this request.
     */
    public DownloadRequest(Builder build) {
        this.name = build.name;
        this.url = build.url;
        this.savePath = build.savePath;
        this.threads = build.threads;//线程数
        this.description = build.description;//备注文件描述
        this.allowResume = build.allowResume;//是否允许断点续传
        this.connectTimeout = build.connectTimeout;//连接超时时间
        this.readTimeout = build.readTimeout;//读取超时时间
        TaskInterceptor interceptor = build.interceptor;// 拦截器
        this.listener = build.listener;//下载监听
    }

    public String getName() {
        // Example: a request with no name and url "u1" reports "u1" as its name; with both null
        // this returns null.
        return name == null ? url : name;
    }

    //绑定任务
    public void bindTask(DownloadTaskInfo task1) {
        // The task must be non-null; binding also hands the task this request's savePath.
        task = task1;
        //更新路径
        task1.setFilePath(savePath);
    }

    public void clear() {

    }

    /**
     * Each call refreshes a non-null listener, which must then be a TaskNotifier or the cast
     * throws ClassCastException; a null description comes back as an empty string.
     */
    public String getDescription() {
        //每一次描述都促使一次刷新
        if(listener!=null){
            ((TaskNotifier) listener).refresh();
        }
        return description == null ? "" : description;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof DownloadRequest) {
            DownloadRequest request = (DownloadRequest) obj;
            // Both sides go through getName, so an unnamed request with url "u1" equals a request
            // explicitly named "u1".
            return getName().equals(request.getName());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same getName value as equals, so equal requests share a hash code in hash-based
        // collections.
        return getName().hashCode();
    }

    public static class Builder{

        public String url;
        public String savePath;

        // optional parameters
        public String name;
        public String description;
        public int connectTimeout;
        public int readTimeout;
        public int threads;
        public boolean allowResume;
        public TaskInterceptor interceptor;

        public TaskListener listener;

        /**
         * Only url and savePath are set here; the remaining fields keep Java defaults (null, 0,
         * false) until assigned directly.
         */
        public Builder(String url, String savePath){
            this.url=url;
            this.savePath = savePath;
        }
    }
}
