/*
 * Shared speed state of one task: DownloadJob.addProgress adds to sampleBytes and starts
 * lastSampleTime on the task's first chunk.
 */
package download.task;

/**
 * 下载速度跟踪: the bytes received since the last sample, and the speed that
 * DownloadTaskInfo.updateSpeed works out from them.
 */
public class SpeedTracker {
    public long lastSampleTime; // 上次采样时间 (ns)
    public long sampleBytes;    // 采样以来的字节数
    public double speed;
    public String speedUnit = "B/s";

    public long now() {
        return System.nanoTime();
    }
}
