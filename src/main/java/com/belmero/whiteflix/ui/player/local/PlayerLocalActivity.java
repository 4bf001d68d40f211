/*
 * Full-screen host activity for local playback. It hides the system bars on creation, whenever the
 * window regains focus and whenever the system reports a bar shown. It builds its fragment from
 * the movie passed in the launching intent, and the constructor hands the view model's Kotlin
 * class to BaseActivity.
 */
package com.belmero.whiteflix.ui.player.local;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.movie.playback.dao.MoviesPlayLocalTempDao;

import kotlin.jvm.internal.Reflection;

public final class PlayerLocalActivity extends BaseActivity<PlayerLocalViewModel> {

    @Override
    public void onPrepare(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hideSystemUi();
        Window window = this.getWindow();
        // Hide the system bars again whenever navigation or status bar becomes visible
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int visibility) {
                String message;
                // Bit 2 is the hide-navigation flag and bit 4 the fullscreen flag, and each
                // cleared bit triggers hideSystemUi. Visibility 0 therefore hides twice, while
                // visibility 6 only logs.
                if ((visibility & 2) == 0) {
                    message = String.valueOf(visibility);
                    Log.d(PlayerLocalActivity.class.getSimpleName(), message);
                    PlayerLocalActivity.this.hideSystemUi();
                } else {
                    message = String.valueOf(visibility);
                    Log.d(PlayerLocalActivity.class.getSimpleName(), message);
                }

                message = String.valueOf(visibility);
                if ((visibility & 4) == 0) {
                    Log.d(PlayerLocalActivity.class.getSimpleName(), message);
                    PlayerLocalActivity.this.hideSystemUi();
                } else {
                    Log.d(PlayerLocalActivity.class.getSimpleName(), message);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are hidden again only on gaining focus, not on losing it.
        if (hasFocus) {
            this.hideSystemUi();
        }
    }

    /**
     * The movie comes from the "data" parcelable extra; with no intent or no extras, the fragment
     * is created with null.
     */
    @Override
    public Fragment createFragment() {
        Intent intent = this.getIntent();
        Bundle extras;
        MoviesPlayLocalTempDao movie;
        if (intent != null && (extras = intent.getExtras()) != null) {
            movie = (MoviesPlayLocalTempDao) extras.getParcelable("data");
        } else {
            movie = null;
        }
        return PlayerLocalFragment.Companion.newInstance(movie);
    }

    public final void hideSystemUi() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Immersive sticky, fullscreen, hidden navigation
        decorView.setSystemUiVisibility(4102);
        // The action bar, if there is one, is hidden along with the system bars.
        if (this.getSupportActionBar() != null) {
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    public PlayerLocalActivity() {
        super(Reflection.getOrCreateKotlinClass(PlayerLocalViewModel.class));
    }
}
