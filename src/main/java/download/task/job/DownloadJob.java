/*
 * Drives one download: the constructor readies the task in WAIT, run walks the interceptors with
 * retries for error 2001, and children report bytes through addProgress under the info lock.
 * cancel and pause clear running, interrupt the pipeline thread and cancel the children; the
 * terminator then settles the state. running, silenced and the children list are shared between
 * the pipeline thread, the part threads and the callers of cancel or pause.
 */
package download.task.job;

import android.os.SystemClock;
import android.text.TextUtils;

import app.registry.ServiceLocator;
import download.listener.DefaultTaskListener;
import download.notifier.TaskNotifier;
import download.task.DownloadPipeline;
import download.task.DownloadRequest;
import download.task.DownloadTaskInfo;
import download.task.SpeedTracker;
import download.task.TaskListener;
import download.task.TaskStatus;
import download.task.interceptor.DownloadTerminator;
import download.task.interceptor.TaskInterceptor;
import download.util.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a download through its interceptor pipeline on the calling thread. Child tasks report
 * progress and failure back here and are kept in children so they can be cancelled together.
 */
public class DownloadJob implements CancellableTask {

    /**
     * A null request leaves info, lock and running null, so run, cancel and addProgress cannot be
     * used on such a task.
     */
    public DownloadJob(DownloadRequest request) {
        if (request != null) {
            this.request = request;
            this.info = request.task;
            // info also serves as the lock for progress and status updates.
            this.lock = info;
            // Links the task info back to this job.
            info.taskRequest = this;
            running = new AtomicBoolean(true);
            notifier = TaskNotifier.INSTANCE;
            listener = ServiceLocator.get(TaskListener.class);
            info.failWithCode(0);
            // A previous run that counted every byte restarts its progress from zero.
            if (info.completedBytes == info.contentLength) {
                info.completedBytes = 0;
            }
            // A resumable task whose file is already complete has its status posted at once,
            // before it is put in WAIT.
            if(request.allowResume && info.isDownloadComplete()) {
                ResourceUtils.createParentDirs(info.file);
                notifyStatus();
            }
            info.state = TaskStatus.DownloadState.WAIT;
            notifyListener(info);
        } else {
            this.info = null;
            this.lock = null;
        }
    }

    public final DownloadTaskInfo info;

    /**
     * Starts true; cancel, pause and the end of run clear it, and addProgress refuses bytes once
     * it is false.
     */
    public AtomicBoolean running;
    public TaskListener listener;
    public TaskNotifier notifier;
    /**
     * Set only by pause: notifyStatus then posts nothing and the terminator keeps the partial
     * data.
     */
    public volatile boolean silenced;
    /**
     * While true, fail leaves the state and the error code unchanged.
     */
    public volatile boolean stopped;
    /**
     * Last whole percent sent to the listener.
     */
    public int lastProgress;
    public final Object lock;

    public Thread thread;
    /**
     * Guarded by its own monitor, not by lock.
     */
    public final List<CancellableTask> children = new ArrayList<CancellableTask>();

    /**
     * Falls back to the request name when there is no file or its name is empty.
     */
    public String getFileName() {
        File file = request.task.file;
        String _name = file == null ? "" : file.getName();
        return TextUtils.isEmpty(_name) ? request.getName() : _name;
    }

    public boolean isRunning() {
        return this.running.get();
    }

    @Override
    public void cancel() {
        // Only the first call takes effect; a task cancelled before run skips the pipeline.
        if (this.isRunning()) {
            // Cleared before interrupting, so threads woken by the interrupt already see the task
            // stopped.
            this.running.set(false);
            this.interruptAll();
        }
    }

    @Override
    public void run() {
        // Recorded so interruptAll can interrupt the thread running the pipeline.
        this.thread = Thread.currentThread();
        if (this.isRunning()) {
            this.info.state = TaskStatus.DownloadState.RUNNING;
            this.notifyListener(this.info);

            // 依次调用拦截器处理任务
            DownloadPipeline chain = new DownloadPipeline(this);
            int size = chain.interceptors.size();
            while (true) {
                int index = chain.index;
                // index equals size once every interceptor has passed.
                if (index != size) {
                    TaskInterceptor interceptor = chain.interceptors.get(index);
                    // A stop between steps skips the remaining interceptors and goes straight to
                    // the terminator.
                    if (chain.request.isRunning()) {
                        if (interceptor.intercept(chain)) {
                            // 处理完成则接着进入下个拦截器
                            chain.index += 1;
                            continue;
                        }
                        // Only error 2001 is retried, at most minSize times, with step counting
                        // the retries made. Each retry restarts from the first interceptor.
                        if (chain.request.info.getErrorCode() == 2001 && chain.minSize > chain.step) {
                            // 重试
                            chain.step += 1;
                            // With minSize 3 and step at 0, three retries are made before a
                            // further 2001 failure reaches the terminator.
                            chain.index = 0;
                            // The retry starts clean: no error code, and running again.
                            chain.request.info.errorCode = 0;
                            chain.request.info.state = TaskStatus.DownloadState.RUNNING;
                            // maxSize is the pause between retries in milliseconds; zero or less
                            // means no pause.
                            if (chain.maxSize > 0) {
                                // SystemClock.sleep does not throw on interrupt, so a cancel
                                // during the pause waits it out, and the next check then sees
                                // running false.
                                SystemClock.sleep((long)chain.maxSize);
                            }
                            continue;
                        }
                    }
                }
                // Reached on completion, on stop, or on a failure that is not retried, so the
                // terminator runs once per run.
                new DownloadTerminator().intercept(chain);
                // The terminator's return value is ignored; the loop always ends here.
                break;
            }
        }
        // Cleared after the pipeline, so progress from late children is refused.
        this.running.set(false);
        // 清空子任务
        synchronized(this.children) {
            this.children.clear();
        }
    }

    /**
     * Wakes the pipeline thread from waits such as ThirdInterceptor's latch loop, then cancels
     * each child under the list lock.
     */
    public void interruptAll() {
        if (this.thread != null) {
            this.thread.interrupt();
        }
        // The list lock keeps addChild from changing children while they are cancelled and
        // cleared.
        synchronized(this.children) {
            for (CancellableTask child : this.children) {
                child.cancel();
            }
            // Cleared so that later cancels do not reach the same children twice.
            this.children.clear();
        }
    }

    public void fail(int code) {
        TaskStatus.DownloadState state = info.state;
        // Only states strictly between STOPPED and FAILED in enum order move to FAILED, and only
        // while not stopped. FAILED is excluded, so the first failure code is kept.
        if (state.ordinal() > TaskStatus.DownloadState.STOPPED.ordinal() && state.ordinal() < TaskStatus.DownloadState.FAILED.ordinal() && !stopped) {
            info.errorCode = code;
            info.state = TaskStatus.DownloadState.FAILED;
        }
    }

    /**
     * The listener must be a DefaultTaskListener, as the cast in the body requires.
     */
    public void notifyListener(DownloadTaskInfo task) {
        if (this.listener != null) {
            ((DefaultTaskListener) this.listener).onUpdate(task);
        }
    }

    public void notifyStatus() {
        // Runs under the info lock, so a post cannot interleave with pause setting silenced.
        synchronized(this.lock) {
            if (!this.silenced) {
                this.notifier.post(this.info);
            }
        }
    }

    public boolean addProgress(int len) {
        // Concurrent callers add under the info lock, so no count is lost.
        synchronized(this.lock) {
            // false tells the reading loops to stop, so no bytes are counted after the task stops.
            if (!this.running.get())
                return false;

            info.completedBytes += len;
            SpeedTracker tracker = info.speedTracker;
            tracker.sampleBytes += len;
            // Zero means no sample yet, so the first chunk starts the sample clock.
            if (tracker.lastSampleTime == 0L) {
                tracker.lastSampleTime = tracker.now();
            }

            info.state = TaskStatus.DownloadState.RUNNING;
            // For example, 250 of 1000 bytes gives 25. The listener fires only when the whole
            // percent changes, and 100 is left for completion.
            int progress = (int)((float)info.completedBytes * 1.0F / (float)info.contentLength * 100.0F);
            if (progress != lastProgress && progress != 100) {
                lastProgress = progress;
                // Speed is recomputed only on a percent change, not on every chunk.
                info.updateSpeed();
                notifyListener(info);
            }
        }
        return true;
    }

    public void addChild(CancellableTask task) {
        synchronized(this.children) {
            this.children.add(task);
        }
    }

    public void pause() {
        // Under lock, so no addProgress call counts a chunk between the running check and the
        // stop.
        synchronized (lock) {
            if (running.get()) {
                // Stops the task like cancel, but keeps notifyStatus from posting.
                silenced = true;
                cancel();
            }
        }
    }

    public boolean enabled = true;

    /**
     * 请求
     */
    public DownloadRequest request;
}
