/*
 * Screen that hosts the app settings fragment. It uses RegisterViewModel as its BaseActivity
 * view-model type and passes no arguments to AppSettingFragment's factory.
 */
package com.belmero.whiteflix.ui.profile.setting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import auth.register.RegisterViewModel;
import app.ui.more.setting.AppSettingFragment;

import kotlin.jvm.internal.Reflection;

public final class SettingActivity extends BaseActivity<RegisterViewModel> {

    public SettingActivity() {
        super(Reflection.getOrCreateKotlinClass(RegisterViewModel.class));
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {

    }

    @Override
    public Fragment createFragment() {
        return AppSettingFragment.Companion.newInstance();
    }
}
