// Stand-in for the Facebook SDK's app-events logger (the real one reports to Facebook's servers
// under the maker's app id): activating the app reports nothing.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
