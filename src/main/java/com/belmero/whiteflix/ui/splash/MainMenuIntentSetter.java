/*
 * Shared stateless function object that prepares an intent to open the main menu on its home tab.
 * openMainMenu in SplashActivity applies it to an intent aimed at MainActivity.
 */
package com.belmero.whiteflix.ui.splash;

import android.content.Intent;

import com.belmero.whiteflix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainMenuIntentSetter extends Lambda implements Function1 {

    public static final MainMenuIntentSetter INSTANCE = new MainMenuIntentSetter();

    public MainMenuIntentSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP (0x04000000 +
        // 0x20000000), so an existing main screen is reused instead of stacked again.
        intent.setFlags(603979776);
        intent.setAction("whiteflix.intent.action.main_menu");
        intent.putExtra("menuId", R.id.navHome);
        return Unit.INSTANCE;
    }

}
