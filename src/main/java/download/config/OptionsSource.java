package download.config;

/**
 * 下载选项源
 */
public interface OptionsSource  {
}
