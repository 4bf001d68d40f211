/*
 * Screen that hosts the registration fragment and forwards the login provider data it was started
 * with. createFragment reads a parcelable LoginProviderDao from the "data" extra and hands it to
 * RegisterFragment's factory.
 */
package com.belmero.whiteflix.ui.profile.register;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.session.dao.login.LoginProviderDao;
import auth.register.RegisterFragment;
import auth.register.RegisterViewModel;

import kotlin.jvm.internal.Reflection;

public final class RegisterActivity extends BaseActivity<RegisterViewModel> {

    public RegisterActivity() {
        super(Reflection.getOrCreateKotlinClass(RegisterViewModel.class));
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {

    }

    @Override
    public Fragment createFragment() {
        Intent intent = getIntent();
        // Remains null when there is no intent, no extras bundle or no "data" entry, and the
        // fragment receives that null unchanged.
        LoginProviderDao loginProviderDao = null;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null)
                loginProviderDao = bundle.getParcelable("data");
        }
        return RegisterFragment.Companion.newInstance(loginProviderDao);
    }
}
