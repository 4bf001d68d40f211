/*
 * Supplies a download's HTTP call factory and buffer size. It creates an OkHttp-backed factory
 * when none was set, and takes the buffer size from an attached options object over its own
 * default.
 */
package download.config;

import download.http.HttpCall.CallFactory;
import download.http.RealHttpCall.RealCallFactory;
import okhttp3.OkHttpClient;

/**
 *
 * 根据http实现策略为下载用例提供配置，下载策略、下载策略
 *
 *
 */
public class DownloadConfig implements OptionsSource {

    public CallFactory strategy;
    public int maxRetries = 3;     // 默认最大重试次数
    public long bufferSize = 4096; // 默认缓冲区大小

    public DownloadOptions options;//从options对象配置获取
    /**
     *获取下载策略
     * 如果未指定过下载策略，使用默认策略
     */
    public CallFactory getStrategy() {
        // The default factory is built on the first call and kept, so later calls return that same
        // instance.
        if(strategy==null){
            strategy=new RealCallFactory(new OkHttpClient());
        }
        return strategy;
    }

    public long getBufferSize() {
        // With no options object the config's own bufferSize, 4096 unless changed, applies;
        // otherwise options.bufferSize wins.
        if(options==null){
            return bufferSize;
        }
        return options.bufferSize;
    }
}
