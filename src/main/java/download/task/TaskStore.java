/*
 * Keeps a process-wide map of download tasks keyed by url and builds entries from a database
 * cursor row or from explicit arguments. restoreFromCursor returns any cached entry unchanged;
 * otherwise it builds a task from cursor columns, sets its progress and state, and caches it.
 * createTask reuses a cached entry and caches a new one only when putIfAbsent is true.
 */
package download.task;

import android.database.Cursor;

import download.util.ResourceUtils;

import java.util.concurrent.ConcurrentHashMap;

public class TaskStore {

    /**
     * 进程全局实例
     */
    public static TaskStore instance = new TaskStore();

    /**
     * restoreFromCursor and createTask both key tasks by url; a task's filename defaults
     * to url.
     */
    public ConcurrentHashMap<String, DownloadTaskInfo> tasks = new ConcurrentHashMap<>();

    /**
     * 从数据库游标恢复任务
     * 1、基础信息从数据库读取
     * 2、已恢复的任务直接返回
     */
    public DownloadTaskInfo restoreFromCursor(Cursor cursor) {
        DownloadTaskInfo downloadTask = null;
        // Column 0 is the url and map key; columns 1 and 3 to 7 fill the task, and column 2 is not
        // read.
        String url = cursor.getString(0);
        // A cached task returns before any other column is read, so database values never
        // overwrite its in-memory progress.
        if ((downloadTask = tasks.get(url)) != null) { // 已被恢复，直接返回
            return downloadTask;
        }

        String savePath = cursor.getString(1);
        long contentLength = cursor.getLong(3);
        int status = cursor.getShort(4);
        long expectedSize = cursor.getLong(5);
        String directory = cursor.getString(6);
        String filename = cursor.getString(7);
        downloadTask = new DownloadTaskInfo(url, savePath, directory, filename, expectedSize);
        downloadTask.contentLength = contentLength;
        downloadTask.status = status;

        // A complete download counts its full contentLength as done; FINISHED replaces the state
        // only when it is null.
        boolean isComplete = downloadTask.isDownloadComplete();
        if (isComplete) {
            downloadTask.completedBytes = contentLength;
            if (downloadTask.state == null) {
                downloadTask.state = TaskStatus.DownloadState.FINISHED;
            }
        } else {
            // An unfinished task rebuilds progress from disk: completedBytes is reset and
            // PartFileFilter adds each part's length, e.g. parts of 1000 and 500 bytes give 1500.
            // It runs only when no part files are listed, which avoids counting them twice.
            if (downloadTask.partFiles.size() == 0) {
                downloadTask.completedBytes = 0;
                if (downloadTask.filePath != null) {
                    ResourceUtils.toFile(downloadTask.filePath).listFiles(new PartFileFilter(downloadTask));
                }
            }
            if (downloadTask.state == null) {
                downloadTask.state = TaskStatus.DownloadState.STOPPED;
            }
        }
        tasks.put(url, downloadTask);
        return downloadTask;
    }

    public DownloadTaskInfo getTask(String name) {
        // The map is keyed by url, so the argument must be the task's url to find it.
        return tasks.get(name);
    }

    /**
     * 获取已有任务，不存在时创建
     */
    public DownloadTaskInfo createTask(String url, String savePath, String directory, String filename, long expectedSize, boolean putIfAbsent) {
        // The url must be non-empty and serves as the map key. The filename defaults to the url.
        if (url == null || url.length() == 0) {
            throw new IllegalArgumentException("url==null or url.length()==0");
        }

        if (filename == null || filename.length() == 0) {
            // Example: url "u1" with an empty filename produces a task whose filename is "u1".
            filename = url;
        }

        DownloadTaskInfo task = tasks.get(url);//根据下载链接返回
        // A cached task is returned as is; the savePath, directory, filename and expectedSize of
        // this call are then ignored.
        if (task != null) {
            return task;
        }
        task = new DownloadTaskInfo(url, savePath, directory, filename, expectedSize);//即时创建
        // When putIfAbsent is false the new task is returned but not stored, so another call for
        // the same url builds a separate instance.
        if (putIfAbsent) {//保存任务
            tasks.put(url, task);
        }
        return task;
    }
}
