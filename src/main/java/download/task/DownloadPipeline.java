/*
 * Holds the state for passing one download job through a fixed chain of four interceptors. The
 * constructor fills the chain, sets the position index and step to zero, and takes the size bounds
 * from the job's request; the ranged flag starts false.
 */
package download.task;

import download.task.interceptor.FirstInterceptor;
import download.task.interceptor.FourthInterceptor;
import download.task.interceptor.SecondInterceptor;
import download.task.interceptor.TaskInterceptor;
import download.task.interceptor.ThirdInterceptor;
import download.task.job.DownloadJob;

import java.util.ArrayList;
import java.util.List;

//拦截器链接着输入输出
public class DownloadPipeline {

    public List<TaskInterceptor> interceptors;

    public int index;//拦截位置索引 地址索引
    public int minSize;
    public int maxSize;
    public int step;//下标
    public boolean ranged;//服务器支持分段 (Range) 下载

    public DownloadJob request;

    public DownloadPipeline(DownloadJob request) {
        interceptors = new ArrayList<>();
        // Insertion order is chain order: position 0 is FirstInterceptor and position 3 is
        // FourthInterceptor.
        interceptors.add(new FirstInterceptor());
        interceptors.add(new SecondInterceptor());
        interceptors.add(new ThirdInterceptor());
        interceptors.add(new FourthInterceptor());
        index = 0;
        step=index;
        this.request = request;
        // The job and its inner request must be non-null, or construction throws
        // NullPointerException; minSize receives the connect timeout and maxSize the read timeout.
        minSize = request.request.connectTimeout;
        maxSize = request.request.readTimeout;
    }

}
