/*
 * Covers push messaging: a delivered message becomes a notification through MessagingServiced, a
 * new token is kept in the session, MessagingReceive takes local broadcasts only while its
 * lifecycle is started, and MessageReceivedActivity routes a tap or a link to the right screen.
 * Delivery is driven by hand: after deliver, the test builds and starts the service from the
 * recorded start intent. open builds MessageReceivedActivity, asserts that it finishes at once and
 * returns the intent it started. push and link build the inputs, and detail checks a detail route
 * and returns its ContentReference as text.
 */
package com.belmero.whiteflix.ui.firebase

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.notification.dao.NotificationDao
import app.session.SessionManager
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: delivery to the started main screen, new tokens, and what a tap on one opens. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPushMessageReachesTheStartedMainScreenAsANotificationThatOpensIt() {
        AppDriver.backend()
        AppDriver.installedBefore()
        // The main screen is launched first, because the message is meant to reach it while it is
        // started.
        AppDriver.launch() as MainActivity
        val message = RemoteMessage.Builder("server").setNotification("New episode", "Episode 2 is out", null)
            .addData("type", "movie").addData("value", "101").build()
        FirebaseMessaging.getInstance().deliver(app, message)
        // After deliver, the queue of started services holds the intent for MessagingServiced,
        // which the test builds and starts itself.
        Robolectric.buildService(MessagingServiced::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(AppDriver.idleUntil { notifications.allNotifications.isNotEmpty() })
        val notification = notifications.allNotifications.single()
        assertEquals("New episode", shadowOf(notification).contentTitle)
        assertEquals("Episode 2 is out", shadowOf(notification).contentText)
        // The tap intent carries the message's type and value data under the
        // OPEN_FIREBASE_ACTIVITY action.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("OPEN_FIREBASE_ACTIVITY", tap.action)
        assertEquals("movie", tap.getStringExtra("type"))
        assertEquals("101", tap.getStringExtra("value"))
    }

    @Test
    fun aListenerSetWhileStartedTakesTheMessagesAndIsReleasedOnStop() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        val receive = MessagingReceive(app, owner.lifecycle)
        val got = mutableListOf<String>()
        // Set before ON_START and then replaced by the next call, so "first" is never recorded.
        receive.setNotificationListener { got.add("first") }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        receive.setNotificationListener { got.add(it.title) }
        val message = Intent("com.belmero.whiteflix.ACTION_SEND_NOTIFICATION").putExtra("data", NotificationDao("Hi", "Text", "", "movie", "1"))
        // A broadcast with this action and a NotificationDao as its data; the listener receives
        // the dao, and its title is recorded.
        app.sendBroadcast(message)
        // Broadcasts arrive through the main looper, so the test idles before it checks.
        AppDriver.idleUntil(200)
        assertEquals(listOf("Hi"), got)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // After ON_STOP the receiver no longer gets the broadcast, so the same broadcast adds
        // nothing.
        app.sendBroadcast(message)
        AppDriver.idleUntil(200)
        assertEquals(listOf("Hi"), got)
    }

    @Test
    fun aNewPushTokenIsKeptInTheSession() {
        // Called on a created service, onNewToken must store the token under token_fcm in the
        // session preferences.
        Robolectric.buildService(MessagingServiced::class.java).create().get().onNewToken("token-2")
        assertEquals("token-2", SessionManager.getInstance().preferences.getString("token_fcm", null))
    }

    /** Opens a notification tap or a link; returns what it started, once it has finished. */
    private fun open(intent: Intent): Intent {
        // The activity routes and finishes during setup, as the next assert checks, so its started
        // intent can be read right away.
        val activity = Robolectric.buildActivity(MessageReceivedActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    private fun push(type: String, value: String) = Intent("OPEN_FIREBASE_ACTIVITY").putExtra("type", type).putExtra("value", value)

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example$path"))

    private fun detail(intent: Intent): String {
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("whiteflix.intent.action.movies_detail", intent.action)
        // ContentReference prints as a data class with movieID and epID, so tests compare it as
        // text.
        return intent.getParcelableExtra<Parcelable>("movieInfo").toString()
    }

    @Test
    fun aTapOpensTheWebPageTheMovieOrTheLinksRoute() {
        assertEquals("https://streaming.example/news", open(push("web", "https://streaming.example/news")).data.toString())
        assertEquals("ContentReference(movieID=101, epID=)", detail(open(push("movie", "101"))))
        // An info link carries only the movie id, while a watch link's last two segments give the
        // movie id and the episode id, and the segment before them is not used.
        assertEquals("ContentReference(movieID=101, epID=)", detail(open(link("/info/101"))))
        assertEquals("ContentReference(movieID=101, epID=quiet-garden)", detail(open(link("/watch/_/101/quiet-garden"))))

        // The live link maps to the main-menu action with the Live TV tab as menuId.
        val live = open(link("/live"))
        assertEquals("whiteflix.intent.action.main_menu", live.action)
        assertEquals(R.id.navLiveTv, live.getIntExtra("menuId", -1))
        // Any other path opens the main screen with no action.
        val other = open(link("/account"))
        assertEquals(MainActivity::class.java.name, other.component!!.className)
        assertNull(other.action)
    }
}
