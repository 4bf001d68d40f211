/*
 * Starts and cancels video downloads through the download engine. download registers the engine's
 * config and listener in ServiceLocator and builds a three-thread resumable request. It replaces
 * any task stored under the url, runs the job on AppExecutors.cachedPool and returns at once.
 */
package app.main.core.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.registry.AppExecutors;
import app.registry.ServiceLocator;
import download.config.DownloadConfig;
import download.config.OptionsSource;
import download.listener.DefaultTaskListener;
import download.task.DownloadRequest;
import download.task.DownloadTaskInfo;
import download.task.TaskListener;
import download.task.TaskStore;
import download.task.job.DownloadJob;

/**
 * Downloads a video into filesDir/Download, named by videoName up to its first '.' (the file
 * DownloadService deletes on cancel), in ranged parts where the server allows. The task is
 * registered in TaskStore under its url, which cancel takes.
 */
public final class MoviesDownloadAllSource {
    public static final MoviesDownloadAllSource instance = new MoviesDownloadAllSource();

    public void download(Context context, String videoName, String videoUrl, DefaultTaskListener listener) {
        File directory = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        // Example: "ep1.mp4" saves as Download/ep1, and "a.b.mp4" as Download/a.
        String savePath = new File(directory, videoName.split("\\.")[0]).getPath();
        // putIfAbsent keeps whichever config was registered first.
        ServiceLocator.services.putIfAbsent(OptionsSource.class, new DownloadConfig());
        // The engine takes its listener from the locator: one download runs at a time.
        ServiceLocator.services.put(TaskListener.class, listener);

        DownloadRequest.Builder builder = new DownloadRequest.Builder(videoUrl, savePath);
        builder.name = videoName;
        builder.threads = 3;
        builder.allowResume = true;
        // The pipeline reads these as its retry count and the pause (ms) between retries
        builder.connectTimeout = 3;
        builder.readTimeout = 1000;
        DownloadRequest request = new DownloadRequest(builder);
        // Any earlier task under this url is dropped before a new one is created and bound to the
        // request.
        TaskStore.instance.tasks.remove(videoUrl);
        request.bindTask(TaskStore.instance.createTask(videoUrl, savePath, directory.getPath(), null, 0, true));
        // Runs off the calling thread, so download returns before any data is fetched.
        AppExecutors.cachedPool.execute(new DownloadJob(request));
    }

    /**
     * Stops the task of this url; the engine then deletes its partial data.
     */
    public void cancel(String url) {
        // A null url, or one with no task or no bound request, does nothing.
        DownloadTaskInfo task = url == null ? null : TaskStore.instance.getTask(url);
        if (task != null && task.taskRequest != null) {
            task.taskRequest.cancel();
        }
    }
}
