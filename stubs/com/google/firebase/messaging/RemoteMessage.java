// Stand-in for Firebase's RemoteMessage (see FirebaseMessaging): sender, notification block and
// data payload, kept in a Bundle.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    Bundle toBundle() {
        return bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Notification getNotification() {
        Bundle notification = bundle.getBundle("notification");
        return notification != null ? new Notification(notification) : null;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        Bundle values = bundle.getBundle("data");
        if (values != null) {
            for (String key : values.keySet()) {
                data.put(key, values.getString(key));
            }
        }
        return data;
    }

    public static final class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString("title");
        }

        public String getBody() {
            return bundle.getString("body");
        }

        public Uri getLink() {
            String link = bundle.getString("link");
            return link != null ? Uri.parse(link) : null;
        }

        public Uri getImageUrl() {
            String image = bundle.getString("image");
            return image != null ? Uri.parse(image) : null;
        }
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();
        private final Bundle data = new Bundle();

        public Builder(String from) {
            // The argument becomes the sender that getFrom returns. In Firebase the builder's
            // argument is the destination, and the builder has no setNotification.
            bundle.putString("from", from);
        }

        public Builder setNotification(String title, String body, String link) {
            Bundle notification = new Bundle();
            notification.putString("title", title);
            notification.putString("body", body);
            notification.putString("link", link);
            bundle.putBundle("notification", notification);
            return this;
        }

        public Builder addData(String key, String value) {
            data.putString(key, value);
            return this;
        }

        public RemoteMessage build() {
            bundle.putBundle("data", data);
            return new RemoteMessage(bundle);
        }
    }
}
