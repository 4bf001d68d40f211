/*
 * Builds and shows a "Download Complete" notification that opens MainActivity on its download
 * section when tapped. createChannels registers two channels on Android O and later, and on every
 * version it cancels notification id 103. showDownloadCompleteNotification posts on channel "101"
 * under that same id 103, using the title stored by setTitle, so setTitle should be called first.
 * Because the id is fixed, each new completion replaces the previous notification.
 */
package app.download.handler

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.main.MainActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

class NotificationHelper(@JvmField val context: Context) {
    @JvmField var title = ""

    fun setTitle(title: String, body: String) {
        // Only the title is kept, and it is read when the notification is built.
        this.title = title
    }

    fun createChannels() {
        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = mutableListOf<NotificationChannel>()
            // Create the channels
            channels.add(NotificationChannel("101", context.getString(R.string.notification_channel_download), NotificationManager.IMPORTANCE_DEFAULT))
            channels.add(NotificationChannel("102", context.getString(R.string.notification_channel_news), NotificationManager.IMPORTANCE_DEFAULT))
            getNotificationManager().createNotificationChannels(channels)
        }
        // Removes any earlier download notification with the id used below.
        getNotificationManager().cancel(103)
    }

    fun showDownloadCompleteNotification() {
        Log.d(NotificationHelper::class.java.simpleName, "showCompleteNotification")
        // "101" must match the download channel id created in createChannels.
        val builder = NotificationCompat.Builder(context, "101")
                .setContentTitle(title)
                .setContentText("Download Complete")
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
        builder.apply {
            setSmallIcon(R.drawable.ic_all_app_logo)
            // DEFAULT_ALL includes the lights, so this also sets FLAG_SHOW_LIGHTS
            setDefaults(Notification.DEFAULT_ALL)
        }
        builder
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notificationIntent = Intent(context, MainActivity::class.java)
        // An existing MainActivity at the top is reused and receives the intent through
        // onNewIntent, and activities above it are cleared.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.action = "whiteflix.intent.action.main_menu"
        notificationIntent.putExtra("menuId", R.id.navDownload)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces
        // its extras.
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()
        getNotificationManager().notify(103, notification)
    }

    fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

}
