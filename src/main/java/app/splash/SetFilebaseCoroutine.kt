/*
 * Fetches the Firebase instance ID token and saves it through SessionManager. The work is launched
 * in a new IO-dispatched scope, so the call returns at once and the token arrives later in a
 * completion listener.
 */
package app.splash

import android.util.Log
import app.session.SessionManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.belmero.whiteflix.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SplashActivity.setFilebase(){
    // This scope is not tied to the activity's lifecycle, so it is not cancelled when the activity
    // finishes.
    CoroutineScope(Dispatchers.IO).launch {
        withContext(Dispatchers.IO) {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // If the task fails, nothing is logged or saved.
                        return@OnCompleteListener
                    }
                    val token = task.result?.token
                    Log.d(SplashActivity::class.java.simpleName, "tokenFcm $token")
                    // A missing token is saved as the empty string instead of null.
                    SessionManager.getInstance().saveToken(task.result?.token ?: "")
                })
        }
    }
}
