/*
 * Holds executors shared across the process as static fields; the cached pool is created once,
 * when the class first loads.
 */
package app.registry;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理容器类
 *
 */
public class AppExecutors {

    public  static ExecutorService workerPool;

    public static final ExecutorService cachedPool;

    static {
        // 在主线程 Looper 上创建 Handler
        new Handler(Looper.getMainLooper());
        // A cached pool starts threads on demand and reuses idle ones, so it has no fixed size.
        cachedPool = Executors.newCachedThreadPool();
    }
}
