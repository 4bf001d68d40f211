// Stand-in for Google Play services' GoogleSignIn (Google sign-in needs Google's servers and an
// account): the result of the sign-in screen is the Google user given by the system properties
// signin.google.id (also the stand-in's ID token), signin.google.email, signin.google.name and
// signin.google.picture; without signin.google.id it is a cancel (status 12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** Status code of a sign-in the user cancelled. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is never read. Play services takes the account or the failure status from it,
        // but here a sign-in succeeds whenever signin.google.id is set, even if the screen was
        // cancelled.
        String id = System.getProperty("signin.google.id");
        if (id == null || id.isEmpty()) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        String picture = System.getProperty("signin.google.picture");
        return Task.forResult(new GoogleSignInAccount(id, System.getProperty("signin.google.email"),
                System.getProperty("signin.google.name"), picture == null ? null : Uri.parse(picture)));
    }
}
