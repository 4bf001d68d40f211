/*
 * Full-screen host activity for movie playback. createFragment passes the parcelable from the
 * "data" extra to the player fragment, and the activity keeps the system bars hidden. onCreate
 * hides them once, then installs a visibility listener that hides them again whenever the platform
 * reports the navigation bar or the status bar coming back. A swipe or tap that reveals the bars
 * therefore shows them only briefly.
 */
package com.belmero.whiteflix.ui.player.server;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.movie.playback.dao.MoviesPlayTempDao;
import app.ui.player.movie.PlayerFragment;
import app.ui.player.movie.PlayerViewModel;

import kotlin.jvm.internal.Reflection;

public final class PlayerActivity extends BaseActivity<PlayerViewModel> {

    /**
     * Gives BaseActivity the Kotlin class of PlayerViewModel, the view-model type this screen is
     * declared with.
     */
    public PlayerActivity() {
        super(Reflection.getOrCreateKotlinClass(PlayerViewModel.class));
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        Window window = getWindow();
        // The listener receives the current visibility bits and uses the same system-UI flag API
        // that hideSystemUi sets.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int it) {
                String str;
                // Bit 2 is SYSTEM_UI_FLAG_HIDE_NAVIGATION, so when it is clear the navigation bar
                // is visible again and the bars are hidden once more. Both branches log the raw
                // value under the class's simple name.
                if ((it & 2) == 0) {
                    Class<?> clazz = PlayerActivity.class;
                    String simpleName = clazz.getSimpleName();
                    str = String.valueOf(it);
                    Log.d(simpleName, str);
                    hideSystemUi();
                }
                else {
                    Class<?> clazz = PlayerActivity.class;
                    String simpleName = clazz.getSimpleName();
                    str = String.valueOf(it);
                    Log.d(simpleName, str);
                }

                // Bit 4 is SYSTEM_UI_FLAG_FULLSCREEN, checked on its own so a returning status bar
                // also triggers hiding. If both bits are clear, hideSystemUi runs twice and only
                // sets the same flags again.
                if ((it & 4) == 0) {
                    Class<?> clazz = PlayerActivity.class;
                    String simpleName = clazz.getSimpleName();
                    str = String.valueOf(it);
                    Log.d(simpleName, str);
                    hideSystemUi();
                }
                else {
                    Class<?> clazz = PlayerActivity.class;
                    String simpleName = clazz.getSimpleName();
                    str = String.valueOf(it);
                    Log.d(simpleName, str);
                }
            }
        });
    }

    @Override
    public Fragment createFragment() {
        // Stays null when there is no intent, no extras bundle or no "data" entry, and that null
        // is passed to the fragment as is.
        MoviesPlayTempDao moviesPlayTempDao = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null)
                moviesPlayTempDao = bundle.getParcelable("data");

        }
        return PlayerFragment.Companion.newInstance(moviesPlayTempDao);
    }

    public final void hideSystemUi() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // hide navigation + immersive sticky + fullscreen
        int uiOptions = 4098 | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        // The support action bar can be absent, for example under a theme without one, hence the
        // null check before hiding it.
        if(getSupportActionBar() != null)
        {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

}
