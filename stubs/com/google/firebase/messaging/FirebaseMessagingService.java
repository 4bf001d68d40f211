// Stand-in for Firebase's messaging service (see FirebaseMessaging): a started service that hands
// each delivered message to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    static final String EXTRA_MESSAGE = "com.google.firebase.messaging.MESSAGE";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle message = intent != null ? intent.getBundleExtra(EXTRA_MESSAGE) : null;
        if (message != null) {
            // This runs on the main thread, as onStartCommand does. Firebase calls
            // onMessageReceived on a background thread.
            onMessageReceived(new RemoteMessage(message));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
