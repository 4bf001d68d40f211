/*
 * Passes notification broadcasts to a callback on the main thread, tied to an owner's lifecycle.
 * The constructor subscribes to the lifecycle. ON_START registers the current broadcastReceiver
 * for the notification action, and ON_STOP unregisters it. setNotificationListener builds that
 * receiver around a callback, which gets the NotificationDao from the broadcast's "data" extra. If
 * the owner is already started, it swaps the new receiver in straight away.
 */
package com.belmero.whiteflix.ui.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.notification.dao.NotificationDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receive Message from MessagingServiced
 * MessagingServiced --> BroadcastReceiver --> MessagingReceive (Main Thread)
 * BroadcastReceiver onReceive callback on Main Thread
 */

public final class MessagingReceive implements LifecycleObserver {

    /**
     * The receiver that onStart registers and onStop unregisters; it is replaced only through
     * setNotificationListener, which handles the swap while registered.
     */
    public BroadcastReceiver broadcastReceiver;
    public final Context context;
    public final Lifecycle lifecycle;

    public MessagingReceive(Context context, Lifecycle lifecycle) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (lifecycle == null) {
            Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
            throw null;
        }
        this.context = context;
        this.lifecycle = lifecycle;
        // From here on, the owner's ON_START and ON_STOP call the annotated methods below.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        // Only this app's own broadcasts carry this action: MessagingServiced limits its
        // broadcast to this package.
        context.registerReceiver(broadcastReceiver, new IntentFilter("com.belmero.whiteflix.ACTION_SEND_NOTIFICATION"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onStop() {
        context.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Set while the owner is started, the new receiver takes the registered one's place.
     */
    public final void setNotificationListener(Function1<? super NotificationDao, Unit> listener) {
        // STARTED or RESUMED means onStart already ran and the old receiver is registered. It must
        // be removed before the field is overwritten, or it would stay registered with no
        // reference left to unregister it.
        boolean started = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (started && broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                if (context == null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    throw null;
                }
                if (i == null) {
                    Intrinsics.checkNotNullParameter(i, "i");
                    throw null;
                }
                if (Intrinsics.areEqual(i.getAction(), "com.belmero.whiteflix.ACTION_SEND_NOTIFICATION")) {
                    String title = MessagingReceive.class.getSimpleName();
                    Log.d(title, "ReceiverNotification");
                    // If the extra is missing, data is null and the not-null check below throws.
                    // With a null listener the broadcast is only logged.
                    NotificationDao data = i.getParcelableExtra("data");
                    if (listener != null) {
                        Intrinsics.checkExpressionValueIsNotNull(data, "data");
                        listener.invoke(data);
                    }
                }
            }
        };
        if (started) {
            // Registers the new receiver at once; when the owner is not started, the next ON_START
            // does it.
            onStart();
        }
    }

}
