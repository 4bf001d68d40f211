/*
 * Wraps the default SharedPreferences for the login state and a few flags. saveLogin stores the
 * token and the whole login object as JSON. isLoggedIn and getUser read them back, and getUser
 * parses the JSON as UserAccount. Each getInstance call builds a new wrapper over the same
 * preferences.
 */
package app.session

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.tv.client.data.model.account.UserAccount
import com.belmero.whiteflix.source.model.login.TokenLoginDao
import com.google.gson.Gson
import g.a.a.f.AppContext

/**
 * The app's stored session and settings, all in the default SharedPreferences (the settings screen
 * writes its keys there): the login token "token_login", the signed-in user, the push token, the
 * kid mode and the install flag.
 */
class SessionManager private constructor(@JvmField val preferences: SharedPreferences) {
    /**
     * Both aliases are the same preferences object, so settings and install flags share one file
     * with the session.
     */
    @JvmField val settingPrefs = preferences
    @JvmField val installPrefs = preferences

    fun saveLogin(login: TokenLoginDao) {
        preferences.edit().putString("token_login", login.token).putString("user", Gson().toJson(login)).apply()
    }

    /** The push (FCM) token, sent with the route check. */
    fun saveToken(token: String) {
        preferences.edit().putString("token_fcm", token).apply()
    }

    /** The signed-in user; none once logout has removed the login token. */
    fun getUser(): UserAccount? =
        if (isLoggedIn()) preferences.getString("user", null)?.let { Gson().fromJson(it, UserAccount::class.java) } else null

    /**
     * A missing or empty token means logged out.
     */
    fun isLoggedIn() = !preferences.getString("token_login", null).isNullOrEmpty()

    /**
     * Defaults to false when the settings have never written the key.
     */
    fun isKidMode() = preferences.getBoolean("kidMode", false)

    companion object {
        @JvmStatic
        fun getInstance() = SessionManager(PreferenceManager.getDefaultSharedPreferences(AppContext.context))

        /** Same as getInstance (the More tab's name for it). */
        fun instance() = getInstance()
    }
}
