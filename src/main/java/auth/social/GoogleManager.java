/*
 * Turns a Google sign-in activity result into a Result callback. onActivityResult ignores every
 * request code except 101 and reads the signed-in account from the returned intent. It reports a
 * non-null account as Success and otherwise reports an error. resultCallback must be assigned
 * before such a result arrives; if it is null, every branch throws
 * UninitializedPropertyAccessException.
 */
package auth.social;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.belmero.whiteflix.R;

import app.util.AccountExtensionsKt;

import app.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleManager implements SocialLogin {
    public GoogleSignInClient googleSignInClient;
    /**
     * Receives Success with the account, or an error message built through setError.
     */
    public Function1<? super Result<? extends GoogleSignInAccount>, Unit> resultCallback;
    public final Context context;

    public GoogleManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left for other handlers.
        if (requestCode != 101) {
            return;
        }
        try {
            // A successful result yields the account, otherwise its status is raised as ApiException
            GoogleSignInAccount googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            if (googleSignInAccount != null) {
                Function1<? super Result<? extends GoogleSignInAccount>, Unit> callback = this.resultCallback;
                if (callback != null) {
                    callback.invoke(new Result.Success<GoogleSignInAccount>(googleSignInAccount));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("result");
                    throw null;
                }
            } else {
                Function1<? super Result<? extends GoogleSignInAccount>, Unit> callback = this.resultCallback;
                if (callback != null) {
                    // A null account is reported as an error with the localized login message.
                    AccountExtensionsKt.setError(callback, this.context.getString(R.string.login_facebook_response));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("result");
                    throw null;
                }
            }
        } catch (ApiException e) {
            Function1<? super Result<? extends GoogleSignInAccount>, Unit> callback = this.resultCallback;
            if (callback != null) {
                // Example: status code 10 gives the callback "signInResult:failed code =  10" and
                // the log "signInResult:failed code=10".
                StringBuilder message = new StringBuilder("signInResult:failed code =  ");
                message.append(e.getStatusCode());
                AccountExtensionsKt.setError(callback, message.toString());
                StringBuilder sb = new StringBuilder();
                sb.append("signInResult:failed");
                sb.append(" code=");
                sb.append(e.getStatusCode());
                Log.w("GoogleManager", sb.toString());
                // Returns so the uninitialized-property throw below runs only when the callback is
                // null.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("result");
            throw null;
        }
    }
}
