/*
 * Runs a single movie or episode download as a started service and reports its state.
 * onStartCommand takes a parcelable request, refuses it while a download is running, checks the
 * Wi-Fi setting and connection, then startDownload hands the name and URL to the shared download
 * source. Progress, completion and failure come back through the static helpers, which update the
 * foreground notification, save or delete the download through the injected controller, and
 * broadcast the resulting state locally. The downloading flag, the current request and the last
 * task info are shared between these paths, and a global cancel broadcast from the notification
 * tears everything down.
 */
package com.belmero.whiteflix.ui.download.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.download.dao.EpisodeDownloadDao;
import app.download.dao.MoviesDownloadDao;
import app.download.handler.DownloadController;
import app.download.handler.DownloadServiceCallback;
import app.download.handler.LoggingDownloadServiceCallback;
import app.download.handler.NotificationHelper;
import app.main.core.util.MoviesDownloadAllSource;
import app.session.SessionManager;
import com.belmero.whiteflix.R;
import download.task.DownloadTaskInfo;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class DownloadService extends Service {
    /**
     * Set only when a download is actually handed to the source, cleared on success or failure;
     * while true, new requests are refused.
     */
    public boolean downloading;
    /**
     * The request being downloaded; cancel and success both read it to find the file and the
     * record to delete or save.
     */
    public MoviesDownloadDao request;
    /**
     * Last task info seen by reportProgress; cancelDownload uses its URL, so before the first
     * progress report the cancel call gets null.
     */
    public DownloadTaskInfo download;
    /**
     * Resolved from the Koin root scope on first access, so the service must be attached to a
     * context before getDownloadManager is called.
     */
    public final Lazy downloadManagerLazy = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return ComponentCallbackExtKt.getKoin(DownloadService.this).getRootScope().get(Reflection.getOrCreateKotlinClass(DownloadController.class), null, null);
        }
    });
    public final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            // Only the cancel action, checked by hash code and then by equals, acts; order
            // matters: leave foreground, stop and clean up the download, then stop the service.
            if (action != null && action.hashCode() == -1933120485 && action.equals("whiteflix.intent.action.download_cancel")) {
                Log.d(DownloadService.class.getSimpleName(), "onActionCancel");
                DownloadService.stopForegroundService(DownloadService.this);
                DownloadService.this.cancelDownload();
                DownloadService.this.stopSelf();
            }
        }
    };
    public NotificationHelper notificationHelper;

    /**
     * Static entry with an explicit service instance; a null instance throws.
     */
    public static final void stopForegroundService(DownloadService downloadService) {
        if (downloadService != null) {
            downloadService.stopForeground(true);
        } else {
            throw null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Does nothing if no request was stored. Series requests take the video name and URL from the
     * episode and use the title plus episode title in the notification; others use the request
     * itself with an empty subtitle.
     */
    public final void startDownload() {
        MoviesDownloadDao moviesDownloadDao = this.request;
        if (moviesDownloadDao != null) {
            if (Intrinsics.areEqual((Object) moviesDownloadDao.type, (Object) "series")) {
                NotificationHelper helper = this.notificationHelper;
                if (helper != null) {
                    helper.setTitle(moviesDownloadDao.title, moviesDownloadDao.episode.title);
                    EpisodeDownloadDao episodeDownloadDao = moviesDownloadDao.episode;
                    // If either name or URL is empty, nothing is started and downloading stays
                    // false, so a later request is accepted.
                    if (episodeDownloadDao.videoName.length() > 0 && episodeDownloadDao.videoUrl.length() > 0) {
                        this.downloading = true;
                        // The series path passes a logging callback, the movie path a plain one;
                        // both receive this service.
                        MoviesDownloadAllSource.instance.download(this, episodeDownloadDao.videoName, episodeDownloadDao.videoUrl, new LoggingDownloadServiceCallback(this));
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
                throw null;
            }
            NotificationHelper helper = this.notificationHelper;
            if (helper != null) {
                helper.setTitle(moviesDownloadDao.title, "");
                if (moviesDownloadDao.videoName.length() > 0 && moviesDownloadDao.videoUrl.length() > 0) {
                    this.downloading = true;
                    MoviesDownloadAllSource source = MoviesDownloadAllSource.instance;
                    DownloadService context = this;
                    String str = moviesDownloadDao.videoName;
                    String str2 = moviesDownloadDao.videoUrl;
                    source.download(context, str, str2, new DownloadServiceCallback(context));
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
            throw null;
        }
    }

    /**
     * Ordering: the foreground notification is removed and the user told before cancelDownload
     * deletes the partial file and the stored record.
     */
    public final void handleFailed() {
        Log.d(DownloadService.class.getSimpleName(), "onFailed");
        stopForeground(true);

        showToast(getString(R.string.download_status_failed));

        cancelDownload();
        downloading = false;
        stopSelf();
    }

    /**
     * notificationHelper is created here, so every method that reads it later can rely on it being
     * set once onCreate has run.
     */
    public void onCreate() {
        super.onCreate();
        this.notificationHelper = new NotificationHelper(this);
        NotificationHelper helper = this.notificationHelper;
        if (helper != null) {
            helper.createChannels();

            // Function reference to handleFailure, called by the controller with the failure message
            final class HandleFailureReference extends FunctionReference implements Function1 {
                public HandleFailureReference(DownloadService service) {
                    super(1, service);
                }

                @Override
                public Object invoke(Object obj) {
                    String str = (String) obj;
                    DownloadService.handleFailureFor((DownloadService) receiver, str);
                    return Unit.INSTANCE;
                }

                @Override
                public final String getName() {
                    return "handleFailure";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(DownloadService.class);
                }

                @Override
                public final String getSignature() {
                    return "handleFailure(Ljava/lang/String;)V";
                }
            }
            // Failure messages from the controller are shown as toasts through handleFailureFor.
            getDownloadManager().listener = new HandleFailureReference(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("whiteflix.intent.action.download_cancel");
            // Registered through the context, not the local manager, because the notification's
            // cancel PendingIntent sends a normal broadcast; onDestroy unregisters it.
            registerReceiver(this.cancelReceiver, intentFilter);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
        throw null;
    }

    public void onDestroy() {
        Log.d(DownloadService.class.getSimpleName(), "onDestroy");
        unregisterReceiver(this.cancelReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Always returns 2, START_NOT_STICKY, so the system does not recreate the service with a null
     * intent after killing it. Intents without extras or without a "data" parcelable are ignored.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle;
        NotificationHelper helper = this.notificationHelper;
        if (helper != null) {
            // Clears any notification posted with id 103 before handling the new request.
            helper.getNotificationManager().cancel(103);

            if (intent != null && (bundle = intent.getExtras()) != null) {
                MoviesDownloadDao data = (MoviesDownloadDao) bundle.getParcelable("data");
                if (data != null) {
                    int messageRes = 0;

                    // Example: a second request arriving mid-download leaves request and
                    // downloading unchanged and only shows the multi-download toast.
                    if (this.downloading) {
                        messageRes = R.string.download_can_not_support_multi_download;
                    } else {
                        // A refused request leaves the running download's request in place.
                        this.request = data;
                        // The Wi-Fi-only setting defaults to true when absent, so the connection
                        // check runs unless the user turned it off.
                        if (!SessionManager.Companion.getInstance().preferences.getBoolean("setting_wifi", true)) {
                            startDownload();
                            return 2;
                        }
                        boolean wifiConnected = false;
                        // API 23 and above read the active network's capabilities; older versions
                        // query the Wi-Fi network info directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            Network activeNetwork = getSystemService(ConnectivityManager.class).getActiveNetwork();
                            NetworkCapabilities networkCapabilities = getSystemService(ConnectivityManager.class).getNetworkCapabilities(activeNetwork);
                            if (networkCapabilities != null) {
                                // Transport 1 is TRANSPORT_WIFI; a null capabilities object, such
                                // as when no network is active, counts as not on Wi-Fi.
                                wifiConnected = networkCapabilities.hasTransport(1);
                            }
                        } else {
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                            if (activeNetworkInfo != null) {
                                wifiConnected = activeNetworkInfo.isConnected();
                            }
                        }
                        if (wifiConnected) {
                            startDownload();
                            return 2;
                        }
                        // The request has already been stored even though no download starts here.
                        messageRes = R.string.download_alert_wifi_disconnect;
                    }

                    showToast(getString(messageRes));
                }
            }
            return 2;
        }

        Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
        throw null;
    }

    /**
     * Every progress report rebuilds and reposts the foreground notification under id 1, which
     * also keeps the service in the foreground while downloading.
     */
    public static final void reportProgress(DownloadService downloadService, int progress, DownloadTaskInfo downloadTask) {
        if (downloadService == null) {
            throw null;
        }
        // Remembered so a later cancel can address the same download by its URL.
        downloadService.download = downloadTask;
        NotificationHelper helper = downloadService.notificationHelper;
        if (helper != null) {
            Context context = helper.context;
            String str = helper.title;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "101");

            builder.setContentTitle(str);
            // Example: progress 42 shows "42%" and a bar at 42 of a fixed maximum of 100, so
            // progress is expected as a percentage.
            builder.setContentText(progress + "%");
            builder.setColor(ContextCompat.getColor(context, R.color.colorAccent));
            builder.setSmallIcon(R.drawable.ic_all_app_logo);
            builder.setProgress(100, progress, false);
            // Repeated updates to the same notification do not sound or vibrate again.
            builder.setOnlyAlertOnce(true);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

            Intent intent = new Intent("whiteflix.intent.action.download_cancel");
            intent.putExtra("notificationId", 101);

            // Flag 268435456 is FLAG_UPDATE_CURRENT, so the one pending intent with request code
            // 101 is reused and refreshed on each update.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 101, intent, 268435456);

            String string = context.getString(R.string.all_cancel);

            // The cancel action carries no inputs
            builder.addAction(0, string, broadcast);

            builder.setContentIntent(null);
            downloadService.startForeground(1, builder.build());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
        throw null;
    }

    /**
     * Cancels by URL, deletes the local file, then asks the controller to delete the stored record
     * and broadcast the resulting state. With no stored request only the source cancel runs.
     */
    public final void cancelDownload() {
        File file;
        DownloadTaskInfo task = download;
        MoviesDownloadAllSource.instance.cancel(task != null ? task.url : null);
        MoviesDownloadDao moviesDownloadDao = request;
        if (moviesDownloadDao != null) {
            if (Intrinsics.areEqual((Object) moviesDownloadDao.type, (Object) "series")) {
                String str = moviesDownloadDao.episode.videoName;
                if (str != null) {
                    // The file name is the video name up to its first dot, inside the app files
                    // Download folder; for example "movie.1080p.mp4" maps to files/Download/movie.
                    String str2 = CollectionsKt.first(StringsKt.split(str, new String[]{"."}, false, 0));
                    file = new File(new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS), str2);
                } else {
                    Intrinsics.checkNotNullParameter(str, "videoName");
                    throw null;
                }
            } else {
                String str3 = moviesDownloadDao.videoName;
                if (str3 != null) {
                    String str4 = CollectionsKt.first(StringsKt.split(str3, new String[]{"."}, false, 0));
                    file = new File(new File(getFilesDir(), Environment.DIRECTORY_DOWNLOADS), str4);
                } else {
                    Intrinsics.checkNotNullParameter(str3, "videoName");
                    throw null;
                }
            }

            // The delete result is not checked, so a missing file is not an error.
            file.delete();

            // Function reference to sendStateIntent, reports the resulting state
            final class CancelStateReference extends FunctionReference implements Function1 {
                public CancelStateReference(DownloadService service) {
                    super(1, service);
                }

                @Override
                public Object invoke(Object obj) {
                    String str = (String) obj;
                    if (str == null) {
                        Intrinsics.checkNotNullParameter(str, "p1");
                        throw null;
                    }
                    DownloadService.sendStateIntentFor((DownloadService) receiver, str);
                    return Unit.INSTANCE;
                }

                @Override
                public final String getName() {
                    return "sendStateIntent";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(DownloadService.class);
                }

                @Override
                public final String getSignature() {
                    return "sendStateIntent(Ljava/lang/String;)V";
                }
            }
            Function1 stateCallback = new CancelStateReference(this);

            // The controller reports a state string that is rebroadcast locally as an action,
            // which is what DownloadReceiver listens for.
            getDownloadManager().deleteDownload(moviesDownloadDao, stateCallback);
        }
    }

    /**
     * downloadTask must be non-null, since its file path is read for logging.
     */
    public final void handleSuccess(DownloadTaskInfo downloadTask) {
        String string = new StringBuilder().append("onSuccess ").append(downloadTask.filePath).toString();

        Log.d(DownloadService.class.getSimpleName(), string);
        stopForeground(true);
        NotificationHelper helper = this.notificationHelper;
        if (helper != null) {
            // The progress notification is removed first and replaced by the completion
            // notification.
            helper.showDownloadCompleteNotification();
            MoviesDownloadDao moviesDownloadDao = this.request;
            if (moviesDownloadDao != null) {

                // Function reference to sendStateIntent, reports the resulting state
                final class SuccessStateReference extends FunctionReference implements Function1 {
                    public SuccessStateReference(DownloadService service) {
                        super(1, service);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        String str = (String) obj;
                        if (str == null) {
                            Intrinsics.checkNotNullParameter(str, "p1");
                            throw null;
                        }
                        DownloadService.sendStateIntentFor((DownloadService) receiver, str);
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final String getName() {
                        return "sendStateIntent";
                    }

                    @Override
                    public final KDeclarationContainer getOwner() {
                        return Reflection.getOrCreateKotlinClass(DownloadService.class);
                    }

                    @Override
                    public final String getSignature() {
                        return "sendStateIntent(Ljava/lang/String;)V";
                    }
                }

                // Saves the request together with the finished task, then reports the new state
                // through a local broadcast.
                getDownloadManager().saveDownload(moviesDownloadDao, downloadTask, new SuccessStateReference(this));

                getDownloadManager().setDownloadService(moviesDownloadDao);
            }
            // Cleared even if no request was stored, so the next start command is accepted.
            downloading = false;
            stopSelf();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("notificationHelper");
        throw null;
    }

    /**
     * Static entry for completion; delegates to handleSuccess and throws on a null service.
     */
    public static final void reportComplete(DownloadService downloadService, DownloadTaskInfo downloadTask) {
        if (downloadService != null) {
            downloadService.handleSuccess(downloadTask);
        } else {
            throw null;
        }
    }

    /**
     * Shows the controller's failure message; a null service throws.
     */
    public static final void handleFailureFor(DownloadService downloadService, String str) {
        if (downloadService != null) {
            downloadService.showToast(str);
        } else {
            throw null;
        }
    }

    /**
     * Despite its name it runs the full failure path: notification removed, toast, cleanup and
     * stop.
     */
    public static final void stopService(DownloadService downloadService) {
        if (downloadService != null) {
            downloadService.handleFailed();
        } else {
            throw null;
        }
    }

    /**
     * Bridges the controller's state callbacks to sendStateIntent2 on the given service.
     */
    public static final void sendStateIntentFor(DownloadService downloadService, String str) {
        if (downloadService == null) {
            throw null;
        } else {
            downloadService.sendStateIntent2(str);
        }
    }

    public final void showToast(String str) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, str, 0).show();
    }

    /**
     * The state string itself becomes the broadcast action, so receivers must filter on those
     * exact strings.
     */
    public final void sendStateIntent2(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("sendStateIntent ");
        stringBuilder.append(str);
        String sb = stringBuilder.toString();

        Log.d(DownloadService.class.getSimpleName(), sb);
        Intent intent = new Intent(str);

        // Sent through the local manager, so only in-process receivers registered there see it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Every call returns the same lazily created controller instance.
     */
    public final DownloadController getDownloadManager() {
        return (DownloadController) downloadManagerLazy.getValue();
    }
}
