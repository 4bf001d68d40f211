/*
 * Exercises downloads from end to end. The detail screen starts DownloadService, which the test
 * builds and runs itself; the file lands under filesDir/Download with a stored record, the backend
 * is told, and the Downloads tab then lists, plays and deletes the download. The files, movies and
 * episodes getters query the current state on every access, so assertions see what the service and
 * the screens have just written. Helpers find shown views by id across the whole window, press
 * download buttons and pick items from a popup menu. wifi must be called before a download,
 * because without Wi-Fi the service refuses to start.
 */
package com.belmero.whiteflix.ui.download.service

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import app.download.dao.EpisodeDownloadDao
import app.download.dao.MoviesDownloadDao
import app.movies.ContentReference
import app.video.client.storage.BoxStoreHolder
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import com.belmero.whiteflix.ui.main.MainActivity
import com.belmero.whiteflix.ui.player.local.PlayerLocalActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch

/** Downloads from the detail screen through DownloadService, the Downloads tab, the local player. */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Names of the files in the download folder, sorted so that lists compare in a fixed order;
     * empty when the folder does not exist.
     */
    private val files get() = File(context.filesDir, "Download").listFiles().orEmpty().map { it.name }.sorted()
    /**
     * All stored movie records, read through a new query each time.
     */
    private val movies get() = BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity::class.java).query().build().find()
    private val episodes get() = BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity::class.java).query().build().find()

    /**
     * Opens the main screen directly on a title's detail, using the same action and movieInfo
     * extra that deep links produce, with an empty episode id, then waits 3 seconds for it to
     * load.
     */
    private fun openDetail(movieId: String): Activity = AppDriver.launch(Intent(context, MainActivity::class.java)
        .setAction("whiteflix.intent.action.movies_detail").putExtra("movieInfo", ContentReference(movieId, "")))
        .also { AppDriver.idleUntil(3000) }

    /**
     * Collects in tree order every view with this id that isShown, which also requires every
     * ancestor to be visible, so views on hidden tabs are left out.
     */
    private fun shown(activity: Activity, id: Int): List<View> = mutableListOf<View>().also { out ->
        fun walk(v: View) { if (v.id == id && v.isShown) out.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(activity.window.decorView)
    }

    /**
     * Texts of the shown title views, in tree order.
     */
    private fun texts(activity: Activity) = shown(activity, R.id.textTitle).map { (it as TextView).text.toString() }

    /** Presses a download button, then runs the DownloadService that it started. */
    private fun download(button: View) = run {
        button.performClick()
        // Robolectric only records a service start instead of running it, so the helper waits for
        // the recorded intent.
        AppDriver.idleUntil(3000) { shadowOf(context).peekNextStartedService() != null }
        // Builds the service from that intent and delivers it as start id 1; the returned
        // controller gives the tests both the service and further start commands.
        Robolectric.buildService(DownloadService::class.java, shadowOf(context).nextStartedService).create().apply { startCommand(0, 1) }
    }

    private fun wifi() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // Reports the active network as Wi-Fi through its capabilities, which is what the service
        // checks before it downloads.
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Opens an item's menu (R.menu.menu_downlod_local), picks "play" (0) or "delete" (1) and waits until [done]. */
    private fun menu(button: View, position: Int, done: () -> Boolean) {
        button.performClick()
        AppDriver.idleUntil(300)
        val list = mutableListOf<ListView>()
        fun walk(v: View) { if (v is ListView) list.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        // The menu is a PopupWindow whose content holds the list, and the click goes to the first
        // ListView found in it.
        walk(shadowOf(context).latestPopupWindow.contentView)
        list[0].performItemClick(null, position, position.toLong())
        // Waits up to the default five seconds for done without asserting; the caller checks the
        // outcome afterwards.
        AppDriver.idleUntil(done = done)
    }

    @Test
    fun movieDownloadsToAFileAndARecordThatTheDownloadsTabListsPlaysAndDeletes() {
        val server = AppDriver.backend()
        AppDriver.installedBefore()
        // Signed in, so the finished download is reported to this user's list on the backend.
        AppDriver.signIn(server)
        wifi()
        val main = openDetail("101")
        val service = download(main.findViewById(R.id.buttonDownLoad))
        // downloading turns false once the service has finished with the file.
        AppDriver.idleUntil(8000) { !service.get().downloading }
        // the record is stored and reported after the file is done
        AppDriver.idleUntil { movies.isNotEmpty() && server.user("viewer@example.com")!!.downloads.isNotEmpty() }

        // The file is named after the title id and its quality, with no extension.
        assertEquals(listOf("101-720p"), files)
        // The record's filePath points at the written file, whose length must equal the 196608
        // bytes (192 KiB) this title is expected to deliver.
        assertEquals(196608L, File(movies.single().filePath).length())
        // Only the completion notification is left; its title is the movie's, and a tap opens the
        // main screen on the Downloads tab through menuId.
        val done = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Night Runner", done.extras.getString("android.title"))
        assertEquals(R.id.navDownload, shadowOf(done.contentIntent).savedIntent.getIntExtra("menuId", -1))
        assertEquals(listOf("101"), server.user("viewer@example.com")!!.downloads.toList())
        // the detail screen now shows the title as on the device
        AppDriver.idleUntil { !main.findViewById<View>(R.id.buttonDownLoad).isEnabled }
        // The detail screen disables its download button once the title is on the device.
        assertFalse(main.findViewById<View>(R.id.buttonDownLoad).isEnabled)

        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navDownload
        AppDriver.idleUntil { texts(main).contains("Night Runner") }
        assertTrue(texts(main).contains("Night Runner"))
        (shown(main, R.id.buttonMenu).single().parent as View).performClick()
        val player = AppDriver.launch(shadowOf(main).nextStartedActivity)
        assertTrue(player is PlayerLocalActivity)
        // A duration above zero shows that the player has read the downloaded file.
        AppDriver.idleUntil { texts(player).contains("Night Runner") && player.findViewById<PlayerView>(R.id.playerView).player!!.duration > 0 }
        assertTrue(texts(player).contains("Night Runner"))
        assertTrue(player.findViewById<PlayerView>(R.id.playerView).player!!.duration > 0)

        // Delete removes the file and the record, and the tab falls back to its empty layout.
        menu(shown(main, R.id.buttonMenu).single(), 1) { main.findViewById<View>(R.id.layoutEmpty).isShown }
        assertEquals(emptyList<String>(), files)
        assertTrue(movies.isEmpty())
        assertTrue(main.findViewById<View>(R.id.layoutEmpty).isShown)
        // The find button on the empty layout switches the bottom bar to Search.
        main.findViewById<View>(R.id.buttonFind).performClick()
        AppDriver.idleUntil(1000)
        assertEquals(R.id.navSearch, main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId)
    }

    @Test
    fun episodesDownloadUnderTheirSeriesWhichOpensThemAndGoesAwayWithTheLastOne() {
        val server = AppDriver.backend()
        AppDriver.installedBefore()
        wifi()
        // Title 301 has episodes, and each episode row has its own download image.
        val main = openDetail("301")
        // Two downloads in sequence, because the service runs one at a time; the extra 1.5 seconds
        // lets the first one finish storing its record before the next press.
        for (n in 0..1) {
            val service = download(shown(main, R.id.imageDownload)[n])
            AppDriver.idleUntil(8000) { !service.get().downloading }
            AppDriver.idleUntil(1500)
        }
        // Not signed in, so the backend records these downloads as guest downloads, keyed by
        // series and episode.
        AppDriver.idleUntil { episodes.size == 2 && server.guestDownloads.size == 2 }
        assertEquals(listOf("301-1-720p", "301-2-720p"), files)
        // Each episode gets its own record, with ids 1 and 2, and the series gets one movie
        // record, 301, under which they are grouped.
        assertEquals(listOf(1L, 2L), episodes.map { it.id })
        assertEquals(listOf(301L), movies.map { it.id })
        assertEquals(listOf("301/1", "301/2"), server.guestDownloads.toList())

        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navDownload
        AppDriver.idleUntil { shown(main, R.id.textDetail).isNotEmpty() }
        (shown(main, R.id.textDetail).single().parent.parent as View).performClick()
        AppDriver.idleUntil { texts(main).containsAll(listOf("Episode 1", "Episode 2")) }
        assertTrue(texts(main).containsAll(listOf("Episode 1", "Episode 2")))
        // Deleting the last listed episode removes only that episode's file and row.
        menu(shown(main, R.id.buttonMenu).last(), 1) { !texts(main).contains("Episode 2") }
        assertEquals(listOf("301-1-720p"), files)
        assertFalse(texts(main).contains("Episode 2"))
        menu(shown(main, R.id.buttonMenu).last(), 1) { main.findViewById<View>(R.id.layoutEmpty).isShown }
        // the last episode takes its series with it, and the Downloads list is back, empty
        assertEquals(emptyList<String>(), files)
        assertTrue(episodes.isEmpty() && movies.isEmpty())
        // The only shown title left is the tab's own heading.
        assertEquals(listOf("Download"), texts(main))
        assertTrue(main.findViewById<View>(R.id.layoutEmpty).isShown)
    }

    @Test
    fun theServiceWaitsForWifiRunsOneDownloadAtATimeAndCancelsFromItsNotification() {
        val server = AppDriver.backend()
        AppDriver.installedBefore()
        val main = openDetail("102")
        // With Wi-Fi not set, the service refuses with a toast and does not download.
        val refused = download(main.findViewById(R.id.buttonDownLoad))
        assertEquals(context.getString(R.string.download_alert_wifi_disconnect), ShadowToast.getTextOfLatestToast())
        assertFalse(refused.get().downloading)

        wifi()
        // A latch that holds the media request open, which keeps the first download in progress
        // while the later requests arrive.
        server.mediaGate = CountDownLatch(1)
        val service = download(main.findViewById(R.id.buttonDownLoad))
        // The foreground notification appears once downloading starts, and its text ends with the
        // percentage done.
        AppDriver.idleUntil(5000) { shadowOf(service.get()).lastForegroundNotification != null }
        val progress = shadowOf(service.get()).lastForegroundNotification!!
        assertTrue(progress.extras.getString("android.text")!!.endsWith("%"))
        // A second start command with id 2 while busy is refused with a toast.
        service.startCommand(0, 2)
        assertEquals(context.getString(R.string.download_can_not_support_multi_download), ShadowToast.getTextOfLatestToast())
        // a refused request for another title is not the one that the cancel below ends: its file stays
        File(context.filesDir, "Download").apply { mkdirs() }.resolve("103-720p").writeText("kept")
        // Delivered straight to onStartCommand, with a MoviesDownloadDao for title 103 whose file
        // name matches the file just written.
        service.get().onStartCommand(Intent().putExtra("data", MoviesDownloadDao(103, "movie", "Other", "", "", 0, true, "103-720p.mp4", "", EpisodeDownloadDao())), 0, 3)

        // The progress notification's single action is the cancel; sending its PendingIntent must
        // make the service stop itself.
        progress.actions.single().actionIntent.send()
        AppDriver.idleUntil(2000) { shadowOf(service.get()).isStoppedBySelf }
        // Releasing the latch lets the held request finish after the cancel, and what it sends
        // must leave neither a file nor a record behind.
        server.mediaGate!!.countDown()
        AppDriver.idleUntil(1000)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(listOf("103-720p"), files)
        assertTrue(movies.isEmpty())
        // Nothing was stored, so the detail screen's download button is enabled again.
        assertTrue(main.findViewById<View>(R.id.buttonDownLoad).isEnabled)
    }
}
