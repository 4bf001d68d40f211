/*
 * Holds retry-count and buffer-size settings for downloads, each starting at its default.
 */
package download.config;

/**
 * 下载程序选项
 *
 */
public class DownloadOptions {
    public int maxRetries = 3;     // 默认最大重试次数
    public long bufferSize = 4096; // 默认缓冲区大小

    public DownloadOptions(OptionsBuilder builder) {
    }
}
