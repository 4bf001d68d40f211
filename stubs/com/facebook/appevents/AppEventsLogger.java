// Stand-in for the Facebook SDK's app-events logger (the real one reports to Facebook's servers
// under the maker's app id): it records that the app was activated.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {

    private static Application activated;

    public static void activateApp(Application application) {
        activated = application;
    }
}
