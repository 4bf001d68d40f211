/*
 * Hosts the live TV fragment and sends the activity into picture-in-picture instead of leaving
 * when the user presses back or moves away.
 */
package com.belmero.whiteflix.ui.live;

import android.app.PictureInPictureParams;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.ui.livetv.LiveTvFragment;
import app.ui.livetv.LiveTvViewModel;

import kotlin.jvm.internal.Reflection;

public final class LiveTvActivity extends BaseActivity<LiveTvViewModel> {

    public LiveTvActivity() {
        // BaseActivity gets the view-model class to create; the screen content comes from
        // createFragment.
        super(Reflection.getOrCreateKotlinClass(LiveTvViewModel.class));
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) { }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity; where picture-in-picture is
        // unavailable, the press does nothing.
        enterPictureInPicture();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Called when the user leaves by choice, such as pressing home, so the screen continues in
        // a small window.
        enterPictureInPicture();
    }

    @Override
    public Fragment createFragment() {
        return LiveTvFragment.Companion.create();
    }

    public final void enterPictureInPicture() {
        // Requires API 26 and the device's picture-in-picture feature; the default params leave
        // aspect ratio and actions to the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PictureInPictureParams params = new PictureInPictureParams.Builder().build();
                enterPictureInPictureMode(params);
            } else {
                enterPictureInPictureMode();
            }
        }
    }

}
