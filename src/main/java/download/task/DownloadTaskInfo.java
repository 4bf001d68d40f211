/*
 * Holds one download's state: its url and names, target file and paths, byte counts, status codes
 * and speed text. The download job (taskRequest) and the listeners read and write these public
 * fields directly. TaskNotifier calls taskRequest.notifyListener with this object, and
 * DefaultTaskListener reads state and byte counts from it. updateSpeed turns the bytes gathered in
 * the SpeedTracker into a display string. isDownloadComplete checks the file on disk against
 * contentLength.
 */
package download.task;

import android.text.TextUtils;

import download.task.job.DownloadJob;
import download.util.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadTaskInfo {

    public SpeedTracker speedTracker;//下载速度信息跟踪器
    public final String url;        // 下载器下载链接
    public long contentLength;      // 下载链接内容字节长度
    public File file;               // 下载任务关联的文件对象，不一定已创建
    public String filePath;         // 下载任务绑定文件路径 实际下载文件路径
    public long completedBytes;     // 已完成的字节数
    public final long expectedSize; // 预期文件大小
    public String speedText;        // 下载速度文本
    public File resolvedFile;       // 下载的目标文件

    public final String fileName;   // 文件名 显示
    public String mimeType;
    public final String directory;  // 任务保存的地址

    public DownloadJob taskRequest;
    /**
     * volatile, so a state written on one thread is seen at once by readers on other threads.
     */
    public volatile TaskStatus.DownloadState state; //任务状态
    public int status;          //  下载状态，1 表示已完成
    public int errorCode;       //  请求错误码

    /**
     * Starts empty, and is never null unless reassigned.
     */
    public List<File> partFiles = new ArrayList<>();

    public TaskListener listener;

    public DownloadTaskInfo(String url, String savePath, String directory, String name, long contentLength) {
        this.url = url;
        // A null or empty name falls back to the url.
        this.fileName = TextUtils.isEmpty(name) ? url : name;
        this.directory = directory;
        this.filePath = savePath;
        // The constructor argument sets only expectedSize. The contentLength field stays 0 until
        // it is assigned.
        this.expectedSize = contentLength;

        // A null savePath leaves file null, and isDownloadComplete then returns false.
        if (savePath != null) {
            this.file = new File(savePath);
        }
        // Every task starts with its own tracker.
        speedTracker = new SpeedTracker();
    }

    /**
     * Meant to be called often. It recomputes at most once per second but rebuilds speedText from
     * the last speed every time.
     */
    public void updateSpeed() {
        SpeedTracker pst = speedTracker;
        long now = pst.now();
        //已用时间
        long elapsed = now - pst.lastSampleTime;
        //大于1秒就刷新一次
        if (elapsed >= 1000000000) {
            if (pst.sampleBytes < 1024.0) { //小于1KB
                pst.speed = (double) pst.sampleBytes * 1e9 / elapsed;
                pst.speedUnit = "B/s";
            } else if((double) pst.sampleBytes >= 1024.0&&(double) pst.sampleBytes < 1048576.0) { //小于1MB
                // Example: 2048 bytes over 2,000,000,000 ns give 2048 × 1e9 / 1024 / 2e9 = 1.0
                // KB/s.
                pst.speed = (double) pst.sampleBytes * 1e9 / 1024.0 / elapsed;
                pst.speedUnit = "KB/s";
            } else if((double) pst.sampleBytes >= 1048576.0&&(double) pst.sampleBytes < 1073741824.0) { //小于1GB
                pst.speed = (double) pst.sampleBytes * 1e9 / 1048576.0 / elapsed;
                pst.speedUnit = "MB/s";
            } else if((double) pst.sampleBytes >= 1073741824.0) {
                pst.speed = (double) pst.sampleBytes * 1e9 / 1073741824.0 / elapsed;
                pst.speedUnit = "GB/s";
            }

            pst.lastSampleTime = now;
            // The sample resets only after a recompute, so bytes accumulate between recomputes.
            pst.sampleBytes = 0;
        }
        // The speed is shown with at most two decimals, and trailing zeros are dropped. Example:
        // 3.456 becomes 346 hundredths, shown as 3.46. 12.0 is shown as 12.
        long count = Math.round(pst.speed * 100) % 100;
        StringBuilder builder = new StringBuilder();
        if (count == 0) {
            // Math.round returns a long, so this division is whole: 1.0 prints as 1, giving
            // "1KB/s".
            builder.append(Math.round(pst.speed * 100) / 100);
        } else {
            builder.append(Math.round(pst.speed * 100) / 100d);
        }
        speedText = builder.append(pst.speedUnit).toString();
    }

    /**
     * 标识任务失败，并设置错误码
     */
    public void failWithCode(int code) {
        // Only the code and the state change; no listener is notified here.
        errorCode = code;
        state = TaskStatus.DownloadState.FAILED;
    }

    /**
     * 更新下载的文件路径
     */
    public void setFilePath(String newFilePath) {
        // A null or unchanged path does nothing.
        if (newFilePath == null||newFilePath.equals(filePath)) {
            return;
        }
        filePath = newFilePath;
        // Both helpers run only when a file was already set. resolvedFile is cached and not
        // cleared until here, so the next getResolvedFile resolves the new path.
        if (file != null) {
            ResourceUtils.createParentDirs(file);
            ResourceUtils.delete(getResolvedFile());
        }
        resolvedFile = null;
        // file now points to the new path, which need not exist yet.
        file = new File(newFilePath);
    }

    /**
     * 获取最后一次请求错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 获取目标文件
     */
    public File getResolvedFile() {
        // The value is resolved once and then cached. It is null while filePath is null.
        if (resolvedFile == null&&filePath!=null) {
            resolvedFile = ResourceUtils.toFile(filePath);
        }
        return resolvedFile;
    }

    /**
     * 判断文件是否下载成功
     */
    public boolean isDownloadComplete() {
        // A COMPLETED status with a missing file or a length mismatch deletes the file. Any false
        // result resets status to NONE.
        synchronized (this) {
            // The check runs while holding this object's lock, so other code locking the same
            // object waits.
            if (file == null) {
                return false;
            }
            if (status == COMPLETED) {
                // Example: status COMPLETED, a 500-byte file and contentLength 500 give true. A
                // 499-byte file is deleted and gives false.
                if (file.exists() && file.length() == contentLength) {
                    return true;
                }
                if (file.exists()) {
                    file.delete();
                }
            }
            status = NONE;
        }
        return false;
    }

    /**
     * NONE is package-private; COMPLETED is public so outside code can check status.
     */
    static final int NONE = 0;          // 未开始
    public static final int COMPLETED = 1;     // 下载完成
}
