/*
 * Sign-in here never contacts Facebook. The permissions only travel in the intent's extras and are
 * never checked or granted. The token is built from the system property alone.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (Facebook sign-in needs the maker's account and
 * servers): only the members the app calls. Sign-in opens the sign-in screen for a result
 * (LOGIN_REQUEST_CODE); when that result comes back OK it signs in the Facebook user whose id is
 * the system property signin.facebook.id, and without that property (or on any other result) it
 * reports a cancel.
 */
public class LoginManager {
    /** Request code of the sign-in screen. */
    public static final int LOGIN_REQUEST_CODE = 64206;
    /** Action of the sign-in screen's intent. */
    public static final String ACTION_LOGIN = "com.facebook.login.SIGN_IN";

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String userId = System.getProperty("signin.facebook.id");
            if (resultCode == Activity.RESULT_OK && userId != null && !userId.isEmpty()) {
                callback.onSuccess(new LoginResult(new AccessToken(userId)));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    /** Signs out of Facebook: the stand-in holds no Facebook session, so there is nothing to clear. */
    public void logOut() {
    }
}
