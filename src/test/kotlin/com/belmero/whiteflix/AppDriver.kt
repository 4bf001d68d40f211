/*
 * Shared test helpers that own one BackendServer at a time, seed the app's session state and drive
 * activities under Robolectric. A test calls backend first, then installedBefore or signIn to set
 * up preferences and the login, then launch, which follows the screens each activity starts for a
 * bounded number of steps. idleUntil is the polling loop that every wait uses: it advances the
 * main looper's clock in 10 ms slices, so timed posts fire as if time had passed, while real
 * sleeps let background threads deliver. lastStarted keeps the last intent seen, even one that
 * leaves the app.
 */
package com.belmero.whiteflix

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import app.session.SessionManager
import app.tv.client.data.model.account.UserAccount
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/**
 * Test support: a fresh backend stand-in per test, and the app driven from its launcher the way a
 * user starts it, following the activities each screen starts.
 */
object AppDriver {

    /**
     * Only one server is kept, so each call to backend replaces the one before it.
     */
    private var server: BackendServer? = null

    /** The last intent that [launch] saw a screen start, including one for another app (a web page). */
    var lastStarted: Intent? = null

    /** Starts a new backend stand-in on a free port (stopping the previous one) and points the app at it. */
    fun backend(): BackendServer {
        server?.stop()
        // Port 0 lets the system pick any free port, and baseUrl reports whichever port was taken.
        return BackendServer.start(0).also { server = it }
    }

    /**
     * A user who registered and signed in earlier: registered on the backend stand-in, with the
     * session the app keeps after a login (as SocialLoginViewModel / RegisterViewModel save it).
     */
    fun signIn(server: BackendServer, email: String = "viewer@example.com", password: String = "secret12"): UserAccount {
        // Name and phone are fixed; only the email and the password vary, and the password is sent
        // again as its confirmation.
        val form = FormBody.Builder().add("name", "Viewer").add("email", email).add("phone", "0812345678")
            .add("password", password).add("passwordConfirm", password).build()
        // A blocking call on the test thread; the body is read and closed inside use, and is then
        // parsed as the registered account.
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "user/register").post(form).build())
            .execute().use { it.body()!!.string() }
        val account = Gson().fromJson(body, UserAccount::class.java)
        SessionManager.getInstance().saveLogin(account)
        return account
    }

    /** Marks the app as installed before, so the splash asks the backend for the route. */
    fun installedBefore() {
        // commit writes synchronously, so the splash of the next launch already reads the flag.
        SessionManager.getInstance().installPrefs.edit().putBoolean("install", true).commit()
    }

    /** Runs the main looper, and the clock with it, until [done] or [millis] pass; background work lands meanwhile. */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        // The deadline is wall-clock time: each pass idles the looper for 10 ms of emulated time,
        // then sleeps 5 ms of real time so that work on other threads can post its results.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return true
            Thread.sleep(5)
        }
        // With the default done, the loop runs for the whole period and returns false; this last
        // check catches work that finished during the final slice.
        return done()
    }

    /**
     * Launches [intent] (default: the launcher) and follows the app's own activities that each
     * screen starts, waiting up to [waitMillis] for each; returns the activity shown last.
     */
    fun launch(intent: Intent? = null, steps: Int = 5, waitMillis: Long = 2000): Activity {
        val app = RuntimeEnvironment.getApplication()
        // As installed on a device, the app's package is signed (the splash logs the key hash).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("0123456789abcdef"))
        // Without an intent, the launch starts from the launcher entry of the app's own package.
        var next: Intent? = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown: Activity? = null
        repeat(steps) {
            // Following stops when no screen started another, when the intent names no component,
            // or when it targets another package; the activity built last is returned.
            val current = next ?: return shown!!
            val component = current.component ?: return shown!!
            if (component.packageName != app.packageName) return shown!!
            // Builds the named activity class with this intent, runs it through create, start and
            // resume, and makes it visible.
            val activity = Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), current)
                .setup().visible().get()
            shown = activity
            next = null
            // Peeking leaves a started intent queued until one appears, then it is taken off the
            // queue into next and lastStarted; if none appears within waitMillis, next stays null
            // and the following step returns.
            idleUntil(waitMillis) { shadowOf(activity).peekNextStartedActivity()?.let { next = shadowOf(activity).nextStartedActivity; lastStarted = next; true } ?: false }
        }
        return shown!!
    }
}
