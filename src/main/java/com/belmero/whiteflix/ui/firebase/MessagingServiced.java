/*
 * Receives cloud messages and new tokens. Each message becomes a NotificationDao built from the
 * notification's title, body and image URL plus the data payload's "type" and "value". Every
 * missing piece is set to "". The DAO is sent as a package-limited broadcast that MessagingReceive
 * listens for. A new token is saved through SessionManager.
 */
package com.belmero.whiteflix.ui.firebase;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.notification.dao.NotificationDao;
import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receive Message from Firebase
 * MessagingService callback onNewToken & onMessageReceived on Background Thread
 */

public final class MessagingServiced extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
            throw null;
        }
        // getFrom() is the sender or topic the message came from; it is only logged.
        String reMessage = "onMessageReceived " + remoteMessage.getFrom();
        String title = MessagingServiced.class.getSimpleName();
        Log.d(title, reMessage);
        String notificationTitle = "";
        // A data-only message has no notification part, so title, body and image all stay empty.
        if (remoteMessage.getNotification() != null) {
            notificationTitle = remoteMessage.getNotification().getTitle();
            if (notificationTitle == null) {
                notificationTitle = "";
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(notificationTitle, "remoteMessage.notification?.title ?: \"\"");
        String body = "";
        if (remoteMessage.getNotification() != null) {
            body = remoteMessage.getNotification().getBody();
            if (body == null) {
                body = "";
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "remoteMessage.notification?.body ?: \"\"");
        // The notification's image URL, whole (scheme, host, path and query), goes into the
        // NotificationDao's image.
        String action = "";
        if (remoteMessage.getNotification() != null) {
            Uri uri = remoteMessage.getNotification().getImageUrl();
            if (uri != null) {
                action = uri.toString();
                if (action == null) {
                    action = "";
                }
            }
        }
        // These are the same key names MessageReceivedActivity reads from its extras. Example:
        // data {type: movie, value: 42} with no notification yields NotificationDao("", "", "",
        // "movie", "42").
        String type = remoteMessage.getData().get("type");
        if (type == null) {
            type = "";
        }
        String value = remoteMessage.getData().get("value");
        if (value == null) {
            value = "";
        }
        NotificationDao notification = new NotificationDao(notificationTitle, body, action, type, value);
        Intent intent = new Intent("com.belmero.whiteflix.ACTION_SEND_NOTIFICATION");
        // Limits delivery to this package, where MessagingReceive registers its receiver.
        intent.setPackage(getPackageName());
        // The DAO travels as a Parcelable extra under "data", the key MessagingReceive reads back.
        intent.putExtra("data", notification);
        sendBroadcast(intent);
    }

    @Override
    public void onNewToken(String token) {
        if (token == null) {
            Intrinsics.checkNotNullParameter(token, "token");
            throw null;
        }
        String title = MessagingServiced.class.getSimpleName();
        Log.d(title, "onNewToken");
        // Persists the registration token through the session singleton; the log line leaves the
        // token itself out.
        SessionManager.getInstance().saveToken(token);
    }

}
