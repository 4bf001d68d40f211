/*
 * Shared stateless function object that marks an intent for web verification. SplashActivity
 * applies it to a MainActivity intent for the main_verify route.
 */
package com.belmero.whiteflix.ui.splash;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WebVerifyIntentSetter extends Lambda implements Function1 {

    public static final WebVerifyIntentSetter INSTANCE = new WebVerifyIntentSetter();

    public WebVerifyIntentSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        intent.setAction("whiteflix.intent.action.web_verify");
        // Stored as an int extra under "code", so readers must use getIntExtra.
        intent.putExtra("code", 302);
        return Unit.INSTANCE;
    }
}
