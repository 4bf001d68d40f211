/*
 * Builds the settings screen from a preference XML resource and wires each entry to an action. The
 * preference references are looked up once in onCreatePreferences and kept in fields, so the
 * shared click handler can tell which entry was tapped by comparing against them. The
 * notifications switch subscribes or unsubscribes from two messaging topics, the delete entry asks
 * for confirmation in a dialog, the network entry checks connectivity off the main thread, and
 * three entries open web pages. The account summary comes from a view model shared with the
 * hosting activity.
 */
package app.ui.more.setting

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import app.util.toSpanned
import app.utils.LogoutCancelListener
import app.utils.LogoutConfirmListener
import app.utils.checkConnection
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.firebase.messaging.FirebaseMessaging
import com.belmero.whiteflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SettingFragment : PreferenceFragmentCompat() {

    /**
     * Scoped to the activity through Koin, so a profile loaded by another screen is visible here;
     * it is read only when preferences are created, so a later profile change does not refresh the
     * summary.
     */
    private val viewModel: SettingViewModel by sharedViewModel()

    /**
     * These fields stay null until onCreatePreferences runs, and also if a key is missing from the
     * XML, so every use goes through a safe call.
     */
    private var notificationsPref: SwitchPreference? = null
    private var deletePref: Preference? = null
    private var devicePref: Preference? = null
    private var accountPref: Preference? = null
    private var networkPref: Preference? = null
    private var speedTestPref: Preference? = null
    private var privacyPref: Preference? = null
    private var termsPref: Preference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.setting_preference)

        notificationsPref = findPreference("setting_notifications")
        val wifiPref = findPreference<SwitchPreference>("setting_wifi")
        deletePref = findPreference("setting_delete")
        devicePref = findPreference("setting_device")
        accountPref = findPreference("setting_account")
        networkPref = findPreference("setting_check_network")
        speedTestPref = findPreference("setting_test_speed")
        privacyPref = findPreference("setting_privacy")
        termsPref = findPreference("setting_terms_of_use")

        // Returning true in every case lets the switch save its new value. The topic calls run
        // only for a Boolean value: turning the switch on subscribes to both topics in turn.
        notificationsPref?.setOnPreferenceChangeListener { preference, newValue ->
            if (preference == notificationsPref && newValue is Boolean) {
                if (newValue) {
                    FirebaseMessaging.getInstance().apply {
                        subscribeToTopic("all")
                        subscribeToTopic("android")
                    }
                } else {
                    FirebaseMessaging.getInstance().apply {
                        unsubscribeFromTopic("all")
                        unsubscribeFromTopic("android")
                    }
                }
            }
            true
        }

        // Only these five entries use the shared click handler; the notifications, Wi-Fi, device
        // and account entries get no click listener here.
        deletePref?.setOnPreferenceClickListener { onPreferenceClickListener(it) }
        networkPref?.setOnPreferenceClickListener { onPreferenceClickListener(it) }
        speedTestPref?.setOnPreferenceClickListener { onPreferenceClickListener(it) }
        privacyPref?.setOnPreferenceClickListener { onPreferenceClickListener(it) }
        termsPref?.setOnPreferenceClickListener { onPreferenceClickListener(it) }

        devicePref?.summary = "${getString(R.string.more_pre_version)} : 1.0.20\n" +
                "API level : ${Build.VERSION.SDK_INT}"

        // Falls back to a string resource when the profile or its account name is null.
        accountPref?.summary = (viewModel.profile.value?.accountName
            ?: getString(R.string.more_pre_account_summary))
    }

    /**
     * Matches the tapped preference against the stored fields and always returns true, so the
     * click counts as handled.
     */
    private fun onPreferenceClickListener(preference: Preference): Boolean {
        when (preference) {
            deletePref -> {
                // The local copy lets the null check smart-cast; when the fragment is detached, no
                // dialog is shown.
                val context = context
                val msg = getString(R.string.all_delete_download_message)
                val title = getString(R.string.all_delete_download_title)
                // The same action object and dialog text go to both button listeners.
                val listener = ReloadAction(this)
                if (context != null) {
                    MaterialAlertDialogBuilder(context, R.style.DialogMessageTheme).apply {
                        setTitle(title)
                        setMessage(msg.toSpanned())
                        setPositiveButton(
                            context.getString(android.R.string.ok),
                            LogoutConfirmListener(title, msg, context, listener, null)
                        )
                        setNegativeButton(
                            context.getString(android.R.string.cancel),
                            LogoutCancelListener(title, msg, context, listener, null)
                        )
                        show()
                    }
                }
            }
            networkPref -> {
                val context = context
                if (context != null) {
                    (parentFragment as? AppSettingFragment)?.showDialogProgress(true)
                    val handler = ConnectionStateHandler(this)
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val networkInfo = connectivityManager?.activeNetworkInfo
                    // With no active network, the handler gets false right away on the current
                    // thread and the background check is skipped.
                    val isConnected = if (networkInfo != null) networkInfo.isConnected else false
                    if (isConnected) {
                        // The check runs on the IO dispatcher, so the handler receives its result
                        // off the main thread.
                        GlobalScope.launch(Dispatchers.IO) { checkConnection(handler) }
                    } else handler(false)
                }
            }
            else -> {
                // Any other preference returns true here without opening a page.
                val url = when (preference) {
                    speedTestPref -> "https://fast.com/th/"
                    privacyPref -> "https://streaming.example/page/privacy"
                    termsPref -> "https://streaming.example/page/terms-of-use"
                    else -> return true
                }
                openUrl(url)
            }
        }
        return true
    }

    private fun openUrl(url: String) {
        // Does nothing when the fragment has no activity or the URL is empty.
        activity?.let { activity ->
            if (url.isNotEmpty()) {
                // With the Custom Tabs fallback strategy, the page opens in a Custom Tab when a
                // trusted web activity cannot be launched.
                TwaLauncher(activity).launch(
                    TrustedWebActivityIntentBuilder(Uri.parse(url)).apply {
                        setToolbarColor(ContextCompat.getColor(activity, R.color.colorBlack))
                        buildCustomTabsIntent()
                    }, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY
                )
            }
        }
    }
}
