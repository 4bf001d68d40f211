/*
 * Relays download outcome broadcasts to a single callback for as long as a lifecycle owner is
 * started. The constructor adds itself as a lifecycle observer and builds a receiver that logs
 * each action and invokes the current callback. On ON_START the receiver is registered with the
 * local broadcast manager for the cancel, complete and failed actions, and on ON_STOP it is
 * unregistered, so registrations stay paired with the start/stop cycle.
 */
package com.belmero.whiteflix.ui.download.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadReceiver implements LifecycleObserver {
    /**
     * Read at delivery time, so a callback set or replaced after construction is used by the next
     * broadcast; while it is null, broadcasts are only logged.
     */
    public Function0<Unit> callback;
    public final BroadcastReceiver receiver;
    public final Context context;

    /**
     * The lifecycle must not be null; the context may be, in which case start and stop do nothing.
     */
    public DownloadReceiver(Context context, Lifecycle lifecycle) {
        if (lifecycle == null) {
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            throw null;
        }
        this.context = context;
        lifecycle.addObserver(this);
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent is logged as "null" rather than failing.
                String message = new StringBuilder().append("downloadBroadcast ").append(intent != null ? intent.getAction() : null).toString();
                Log.d(DownloadReceiver.class.getSimpleName(), message);
                Function0<Unit> callback = DownloadReceiver.this.callback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        };
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        Context context = this.context;
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("whiteflix.intent.action.download_cancel");
            intentFilter.addAction("whiteflix.intent.action.download_complete");
            intentFilter.addAction("whiteflix.intent.action.download_failed");
            // All three actions go to the same receiver, so the callback cannot tell them apart.
            LocalBroadcastManager.getInstance(context).registerReceiver(this.receiver, intentFilter);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onStop() {
        Context context = this.context;
        if (context != null) {
            // Must unregister the same receiver instance that ON_START registered.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this.receiver);
        }
    }

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
