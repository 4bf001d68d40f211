/*
 * Runs its stored callback when it receives the whiteflix.intent.action.main_ad action, which
 * AdPopupManager broadcasts when its countdown finishes. Other actions and a null callback are
 * ignored.
 */
package com.belmero.whiteflix.ui.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainAdReceiver extends BroadcastReceiver {
    public final Function0<Unit> callback;

    public MainAdReceiver(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent is rejected by the Kotlin check, which throws with the
        // parameter's name.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (intent == null) {
            Intrinsics.checkNotNullParameter(intent, "i");
            throw null;
        }
        if (Intrinsics.areEqual((Object) intent.getAction(), (Object) "whiteflix.intent.action.main_ad")) {
            Function0<Unit> function0 = this.callback;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }
}
