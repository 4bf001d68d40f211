package app.more

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.session.SessionManager
import app.video.client.storage.BoxStoreHolder
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import com.belmero.whiteflix.ui.profile.login.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** The More tab and its settings, from the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MoreTabTest {

    /**
     * Captured when the instance is built, before a test can change it.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /** A returning user (signed in or not) starts the app and picks the More tab. */
    private fun openMore(signedIn: Boolean): FragmentActivity {
        // The backend and the optional sign-in are set up before launch, so the app sees them when
        // it starts.
        val server = AppDriver.backend()
        if (signedIn) AppDriver.signIn(server)
        AppDriver.installedBefore()
        val main = AppDriver.launch() as FragmentActivity
        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navMore
        // The tab's rows appear asynchronously, so this waits until at least one is shown.
        AppDriver.idleUntil { rows(main).isNotEmpty() }
        return main
    }

    /**
     * Depth-first, parent before children, over every view including hidden ones.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * isShown drops labels of views that are not on screen; the rest keep tree order, so they can
     * be compared with a string array.
     */
    private fun rows(activity: Activity) =
        views(activity.window.decorView).filter { it.id == R.id.textMore && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Clicks the label's parent, the row, not the TextView itself; first throws if no label has
     * exactly this text.
     */
    private fun clickRow(activity: Activity, text: String) =
        (views(activity.window.decorView).first { it.id == R.id.textMore && (it as TextView).text == text }.parent as View).performClick()

    /**
     * Recursive, because the settings fragment may sit inside another fragment's child manager.
     */
    private fun fragments(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { fragments(it) }

    private fun settings(activity: FragmentActivity): PreferenceFragmentCompat {
        // The settings fragment is attached asynchronously; this waits for it, then searches again
        // to return it.
        AppDriver.idleUntil { activity.supportFragmentManager.fragments.flatMap { fragments(it) }.any { it is PreferenceFragmentCompat } }
        return activity.supportFragmentManager.fragments.flatMap { fragments(it) }.first { it is PreferenceFragmentCompat } as PreferenceFragmentCompat
    }

    private fun confirm() {
        // Waits for the latest dialog to be an AlertDialog before pressing its positive button.
        AppDriver.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun signedInProfileKidModeAndPages() {
        val main = openMore(signedIn = true)
        // Signed in, the rows equal more_sign_in in order.
        assertEquals(main.resources.getStringArray(R.array.more_sign_in).toList(), rows(main))
        assertEquals("Viewer", main.findViewById<TextView>(R.id.textUser).text.toString())
        // The kids image turns kid mode on and selects textKids; the user image turns it off
        // again.
        main.findViewById<View>(R.id.imageKids).performClick()
        assertTrue(SessionManager.getInstance().isKidMode())
        assertTrue(main.findViewById<View>(R.id.textKids).isSelected)
        main.findViewById<View>(R.id.imageUser).performClick()
        assertFalse(SessionManager.getInstance().isKidMode())
        clickRow(main, "Help")
        // nextStartedActivity removes the intent it returns, so each click's intent is read once,
        // in order.
        assertEquals("https://streaming.example/help", shadowOf(main).nextStartedActivity.data.toString())
        clickRow(main, "Account")
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().endsWith("/YourAccount/u1"))
    }

    @Test
    fun logoutSignsOutAndTheSignedOutMenuOpensLogin() {
        val main = openMore(signedIn = true)
        clickRow(main, "Sign out")
        confirm()
        // After sign-out the rows rebuild into the signed-out set, which includes "Sign in".
        AppDriver.idleUntil { rows(main).contains("Sign in") }
        assertEquals(main.resources.getStringArray(R.array.more_sign_out).toList(), rows(main))
        assertEquals("Signed out", ShadowToast.getTextOfLatestToast())
        assertFalse(SessionManager.getInstance().isLoggedIn())
        clickRow(main, "Sign in")
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun languageChoiceAppliesAndIsKept() {
        val main = openMore(signedIn = false)
        assertEquals(main.resources.getStringArray(R.array.more_sign_out).toList(), rows(main))
        clickRow(main, "Language")
        AppDriver.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the first entry of the language list, which these assertions expect to be Thai.
        dialog.listView.performItemClick(null, 0, 0)
        assertEquals("th", Locale.getDefault().language)
        assertEquals("th", SessionManager.getInstance().preferences.getString("language", null))
        // A fresh launch reads the stored choice, so the new activity's configuration carries it
        // too.
        val next = AppDriver.launch()
        assertEquals("th", next.resources.configuration.locales[0].language)
    }

    @Test
    fun settingsSwitchesDeleteDownloadsAndChecks() {
        val main = openMore(signedIn = true)
        // Seeds a downloaded file plus one movie and one episode record, so the delete has
        // something to remove.
        val files = File(main.filesDir, "Download").apply { mkdirs() }
        File(files, "movie").writeText("video")
        BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity::class.java).put(MoviesDownloadEntity(7, "series", "Show", "", "", 0, 2, "show.mp4", "", "", "", 5, ""))
        BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity::class.java).put(EpisodeDownloadEntity(7, 8, "Ep", "", "", 0, 2, "ep.mp4", "", "", "", 5))
        clickRow(main, "Setting")
        val settings = settings(main)
        assertEquals("viewer@example.com", settings.findPreference<Preference>("setting_account")!!.summary)
        // The first click turns notifications off, which drops the "all" and "android" topics and
        // stores false; the second click restores both topics.
        settings.findPreference<Preference>("setting_notifications")!!.performClick()
        assertFalse(FirebaseMessaging.getInstance().topics.contains("all") || FirebaseMessaging.getInstance().topics.contains("android"))
        assertFalse(SessionManager.getInstance().preferences.getBoolean("setting_notifications", true))
        settings.findPreference<Preference>("setting_notifications")!!.performClick()
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(listOf("all", "android")))
        settings.findPreference<Preference>("setting_wifi")!!.performClick()
        assertFalse(SessionManager.getInstance().preferences.getBoolean("setting_wifi", true))
        settings.findPreference<Preference>("setting_delete")!!.performClick()
        confirm()
        // The delete finishes asynchronously; its toast marks the end.
        AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() == "Downloads deleted." }
        assertEquals("Downloads deleted.", ShadowToast.getTextOfLatestToast())
        assertFalse(files.exists())
        assertEquals(0, BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity::class.java).query().build().count())
        assertEquals(0, BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity::class.java).query().build().count())
        settings.findPreference<Preference>("setting_check_network")!!.performClick()
        // The network check also reports through a toast, which is awaited the same way.
        AppDriver.idleUntil { ShadowToast.getTextOfLatestToast() == "Connected to the network." }
        assertEquals("Connected to the network.", ShadowToast.getTextOfLatestToast())
        settings.findPreference<Preference>("setting_privacy")!!.performClick()
        assertEquals("https://streaming.example/page/privacy", shadowOf(main).nextStartedActivity.data.toString())
    }
}
