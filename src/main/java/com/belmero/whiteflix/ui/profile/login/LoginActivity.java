/*
 * Screen that hosts the social login fragment, built by LoginFragment's factory with no arguments,
 * with SocialLoginViewModel given to BaseActivity as its view-model type.
 */
package com.belmero.whiteflix.ui.profile.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.login.social.LoginFragment;
import app.login.social.SocialLoginViewModel;

import kotlin.jvm.internal.Reflection;

public final class LoginActivity extends BaseActivity<SocialLoginViewModel> {

    public LoginActivity() {
        super(Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class));
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {

    }

    @Override
    public Fragment createFragment() {
        return LoginFragment.Companion.newInstance();
    }
}
