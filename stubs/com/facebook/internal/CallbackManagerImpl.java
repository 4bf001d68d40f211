// Stand-in for the Facebook SDK's CallbackManagerImpl (Facebook sign-in needs the maker's account
// and servers): the callbacks registered per request code, which the screen hands its activity
// results to.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {

    public final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /** Callbacks registered for the whole app: the stand-in registers none (LoginManager registers on the instance). */
    public static Callback getStaticCallback(Integer requestCode) {
        return null;
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
