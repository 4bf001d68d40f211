package com.belmero.whiteflix.ui.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import n.p_2;
import n.w.b.a;
import n.w.c.i_2;

/**
 * Forwards main_ad broadcasts to the callback. With a null callback, broadcasts are ignored.
 */
public final class MainAdReceiver extends BroadcastReceiver {
    public final a<p_2> callback;

    public MainAdReceiver(a<p_2> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            i_2.a("context");
            throw null;
        }
        if (intent == null) {
            i_2.a("i");
            throw null;
        }
        // Any other action is ignored.
        if (i_2.a((Object) intent.getAction(), (Object) "whiteflix.intent.action.main_ad")) {
            a<p_2> function0 = this.callback;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
