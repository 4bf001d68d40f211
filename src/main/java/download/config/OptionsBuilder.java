package download.config;

/**
 * 下载选项构建器, handed to DownloadOptions.
 */
public class OptionsBuilder {
}
