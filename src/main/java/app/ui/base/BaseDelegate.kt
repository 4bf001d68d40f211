/*
 * Holds a screen's ad-popup and push-message helpers. initialize activates the popup manager,
 * hands it loadAdPopup with the activity's lifecycle, and registers a MessagingReceive whose
 * listener posts a system notification. loadAdPopup asks the repository for the ad of the current
 * screen name, and the shown ad's click goes to openAd, which logs it and opens the ad's link.
 * release only deactivates the popup manager and clears enabled.
 */
package app.ui.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ad.dao.AdDao
import app.notification.dao.NotificationDao
import app.remote.repository.AdRepository
import app.tv.client.data.di.request.AdLogRequest
import app.tv.client.data.di.request.AdsPopupRequest
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.ad.AdPopupManager
import com.belmero.whiteflix.ui.firebase.MessageReceivedActivity
import com.belmero.whiteflix.ui.firebase.MessagingReceive
import com.google.androidbrowserhelper.trusted.TwaLauncher
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Screen-wide helpers that a BaseActivity switches on once its views are set up and off when it
 * is destroyed: the popup ad of the current screen and the push messages that arrive while the
 * screen is started.
 */
class BaseDelegate(private val activity: AppCompatActivity) {

    /**
     * True between initialize(true) and release; only this class can change it.
     */
    var enabled = false
        private set

    /**
     * Injected lazily from the activity's Koin scope on first use.
     */
    private val adRepository: AdRepository by activity.inject()
    private val adPopupManager by lazy { AdPopupManager(activity) }
    /**
     * The companion object, whose screenName is read fresh at each ad request.
     */
    private val screens: AdPopupManager.Companion = AdPopupManager.Companion

    /**
     * Each call builds a new MessagingReceive and listener, so it is meant to run once per
     * activity.
     */
    fun initialize(enabled: Boolean) {
        this.enabled = enabled
        adPopupManager.setActive(enabled)
        adPopupManager.observeLifecycle({ loadAdPopup() }, activity.lifecycle)
        MessagingReceive(activity, activity.lifecycle).setNotificationListener { showNotification(it) }
    }

    fun release() {
        enabled = false
        adPopupManager.setActive(false)
    }

    /** Asks for the current screen's popup ad; the manager shows it there or re-arms its countdown. */
    private fun loadAdPopup() {
        activity.lifecycleScope.launch {
            // Any exception from the request becomes a null ad, so a failed request just shows
            // nothing.
            val ad = try {
                adRepository.getApPopup(AdsPopupRequest(screens.screenName)).data
            } catch (e: Exception) {
                null
            }
            // When there is no ad, nothing is shown; otherwise the click callback routes to
            // openAd.
            ad?.let { adPopupManager.showAd(activity, it, null) { clicked -> openAd(clicked) } }
        }
    }

    /** The ad's button: logs the click and opens the ad's page. */
    private fun openAd(ad: AdDao) {
        // The click log runs in its own coroutine, so the page opens without waiting for it, and a
        // failure to log is ignored.
        activity.lifecycleScope.launch {
            try {
                adRepository.setLogAd(AdLogRequest(ad.id.toString(), "click"))
            } catch (e: Exception) {
            }
        }
        // An empty link means the click is only logged and no page opens.
        if (ad.linkUrl.isNotEmpty()) {
            val builder = TrustedWebActivityIntentBuilder(Uri.parse(ad.linkUrl))
                .setToolbarColor(ContextCompat.getColor(activity, R.color.colorBlack))
            // TwaLauncher's Custom Tab fallback opens the link in a Custom Tab when no browser can
            // host a Trusted Web Activity.
            TwaLauncher(activity).launch(builder, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY)
        }
    }

    /** Shows a push message on the news channel; a tap opens it as a push notification does. */
    private fun showNotification(message: NotificationDao) {
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; calling this again with the same id keeps the
        // existing channel and does not create a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("102", activity.getString(R.string.notification_channel_news), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The action and the type and value extras are what MessageReceivedActivity reads to open
        // the message.
        val intent = Intent(activity, MessageReceivedActivity::class.java).setAction("OPEN_FIREBASE_ACTIVITY")
            .putExtra("type", message.type).putExtra("value", message.value)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message, and
        // the latest message's extras replace the earlier ones.
        val notification = NotificationCompat.Builder(activity, "102")
            .setSmallIcon(R.drawable.ic_all_app_logo)
            .setContentTitle(message.title)
            .setContentText(message.text)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        // The fixed id 102 makes a new message replace the previous notification rather than add
        // another.
        manager.notify(102, notification)
    }
}
