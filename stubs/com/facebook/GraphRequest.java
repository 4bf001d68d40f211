// Stand-in for the Facebook SDK's GraphRequest (the Graph API is Facebook's server): the "me"
// request answers, on the main thread, with the fields asked for ("fields" parameter) of the
// signed-in user: id from the access token, name and email from the system properties
// signin.facebook.name and signin.facebook.email.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns void, where the SDK's executeAsync returns a GraphRequestAsyncTask. A requested
     * field whose property is unset is left out of the object.
     */
    public void executeAsync() {
        JSONObject me = new JSONObject();
        String fields = parameters.getString("fields", "id");
        try {
            for (String field : fields.split(",")) {
                String value = "id".equals(field) ? accessToken.getUserId() : System.getProperty("signin.facebook." + field);
                if (value != null) me.put(field, value);
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(me.toString())));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
