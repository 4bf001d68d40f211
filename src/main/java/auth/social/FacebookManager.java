/*
 * Bridges the Facebook login SDK to a Result callback. registerCallback attaches a LoginManager
 * callback to the given CallbackManager. On success a Graph "me" request fetches id, name and
 * email, and Gson parses the raw response into a FacebookDao that is delivered as Result.Success.
 * Cancel, error and an unparseable response each deliver the same localized error through
 * setError. The callback runs asynchronously after the Graph request completes, not during
 * registerCallback.
 */
package auth.social;

import android.content.Context;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.belmero.whiteflix.R;

import app.util.AccountExtensionsKt;

import app.result.Result;
import app.session.dao.login.FacebookDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FacebookManager {
    public final Context context;

    public FacebookManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * The activity must forward its onActivityResult to this same callbackManager, or none of
     * these callbacks fire.
     */
    public final void registerCallback(CallbackManager callbackManager, final Function1<? super Result<FacebookDao>, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callbackManager, "callbackManager");
        Intrinsics.checkParameterIsNotNull(callback, "result");
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                requestUserProfile(result, callback);
            }

            @Override
            public void onCancel() {
                // A cancelled login is reported exactly like an error, so callers cannot tell the
                // two apart.
                AccountExtensionsKt.setError(callback, context.getString(R.string.login_facebook_response));
            }

            @Override
            public void onError(FacebookException error) {
                AccountExtensionsKt.setError(callback, context.getString(R.string.login_facebook_response));
            }
        });
    }

    // Loads the logged-in user's id, name and email and maps them to a FacebookDao
    public final void requestUserProfile(LoginResult result, final Function1<? super Result<FacebookDao>, Unit> callback) {
        GraphRequest newMeRequest = GraphRequest.newMeRequest(result.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public final void onCompleted(JSONObject object, GraphResponse response) {
                Gson gson = new Gson();
                Intrinsics.checkExpressionValueIsNotNull(response, "response");
                // Parses the raw response body rather than the JSONObject argument. Gson returns
                // null for a null or empty body, and that case takes the error branch.
                FacebookDao facebookDao = gson.fromJson(response.getRawResponse(), FacebookDao.class);
                if (facebookDao != null) {
                    Function1 onResult = callback;
                    Intrinsics.checkParameterIsNotNull(onResult, "$this$setSuccess");
                    onResult.invoke(new Result.Success<>(facebookDao));
                } else {
                    AccountExtensionsKt.setError(callback, FacebookManager.this.context.getString(R.string.login_facebook_response));
                }
            }
        });
        Bundle bundle = new Bundle();
        // Only these three fields are requested, so other FacebookDao fields stay unset after
        // parsing.
        bundle.putString("fields", "id,name,email");
        newMeRequest.setParameters(bundle);
        // Returns at once; the callback runs later, when the response arrives.
        newMeRequest.executeAsync();
    }
}
