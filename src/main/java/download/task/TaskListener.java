package download.task;

/**
 * 下载任务监听
 */
public interface TaskListener {
}
