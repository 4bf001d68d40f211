// Stand-in for Firebase Cloud Messaging (the real one needs Google's servers and an account): it
// records the auto-init flag and the topics this installation is subscribed to, and hands a
// message that a caller gives it to the app's messaging service (the service declared for
// com.google.firebase.MESSAGING_EVENT in the manifest).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {

    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();
    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public synchronized boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        // Any string, null included, is added as given. Firebase rejects topic names outside its
        // allowed pattern with IllegalArgumentException.
        topics.add(topic);
        return Task.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Task.forResult(null);
    }

    /** The topics subscribed to now. */
    public synchronized Set<String> getTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }

    /** Hands message to the app's messaging service, as a push from the server would. */
    public void deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        intent.putExtra(FirebaseMessagingService.EXTRA_MESSAGE, message.toBundle());
        context.startService(intent);
    }
}
