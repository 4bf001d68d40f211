package app.movies.info

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.download.dao.DownloadState
import app.download.dao.MoviesDownloadDao
import app.movie.playback.dao.MoviesPlayTempDao
import app.movies.ContentReference
import app.video.client.storage.BoxStoreHolder
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.source.local.entity.EpisodeDownloadEntity
import com.belmero.whiteflix.source.local.entity.MoviesDownloadEntity
import com.belmero.whiteflix.ui.download.service.DownloadService
import com.belmero.whiteflix.ui.main.MainActivity
import com.belmero.whiteflix.ui.player.server.PlayerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The detail screen of a catalog movie and series, opened from the Home feed. */
@RunWith(RobolectricTestRunner::class)
class MoviesInfoTest {

    /**
     * A lazy depth-first walk, parent before children, so first and any stop at the first match.
     */
    private fun View.tree(): Sequence<View> = sequence {
        yield(this@tree)
        if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
    }

    /** The main screen, where the user taps the first title of the Home feed's [section]. */
    private fun openFromHome(section: String): Activity {
        // Finds the section's title label, then the first tile with rootViewGroup under the
        // label's parent, and clicks it.
        AppDriver.installedBefore()
        val main = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        var tile: View? = null
        AppDriver.idleUntil {
            val title = main.window.decorView.tree().firstOrNull { it is TextView && it.text.toString() == section }
            tile = (title?.parent as ViewGroup?)?.tree()?.firstOrNull { it.id == R.id.rootViewGroup }
            tile != null
        }
        tile!!.performClick()
        // find throws until the detail screen exists, so runCatching turns that into false while
        // waiting.
        AppDriver.idleUntil { runCatching { main.text(R.id.textMoviesTitle).isNotEmpty() }.getOrDefault(false) }
        return main
    }

    /** A view of the detail screen (the Home feed under it uses some of the same ids). */
    private fun <T : View> Activity.find(id: Int): T = generateSequence(findViewById<View>(R.id.appbar)) { it.parent as? View }
        .first { it.findViewById<View>(R.id.frameProgress) != null }.findViewById(id)

    /**
     * Reads a text field of the detail screen, not the Home feed's view with the same id.
     */
    private fun Activity.text(id: Int) = find<TextView>(id).text.toString()

    /**
     * The resource id the drawable was created from, compared with R.drawable ids.
     */
    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    @Test
    fun opensAMovieAndHandsOnToThePlayerAndTheDownload() {
        AppDriver.backend()
        val main = openFromHome("Action")
        // Title, year and description of catalog title 101, the first one in Action.
        assertEquals("Night Runner", main.text(R.id.textMoviesTitle))
        assertEquals("2019", main.text(R.id.textDate))
        assertEquals("A courier races the clock across a sleeping city.", main.text(R.id.textDes))
        val download = main.find<ImageView>(R.id.buttonDownLoad)
        assertTrue(download.isShown && download.isEnabled)
        assertEquals(R.drawable.ic_all_download, download.icon())
        val tabs = main.find<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Trailer", "More like this"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Play hands the player a MoviesPlayTempDao under "data" carrying the title's id.
        main.find<View>(R.id.imgPlay).performClick()
        val play = shadowOf(main).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals("101", play.getParcelableExtra<MoviesPlayTempDao>("data")!!.movieId)

        // the trailer tab's video plays the trailer
        AppDriver.idleUntil { main.window.decorView.tree().any { it.javaClass.simpleName == "VideoItemView" } }
        // Clicks the first trailer item's rootViewGroup; the player gets the epId "trailer".
        main.window.decorView.tree().first { it.javaClass.simpleName == "VideoItemView" }.findViewById<View>(R.id.rootViewGroup).performClick()
        assertEquals("trailer", shadowOf(main).nextStartedActivity.getParcelableExtra<MoviesPlayTempDao>("data")!!.epId)

        download.performClick()
        // The service is started asynchronously, so this waits until one is queued.
        AppDriver.idleUntil { shadowOf(main).peekNextStartedService() != null }
        val service = shadowOf(main).nextStartedService
        assertEquals(DownloadService::class.java.name, service.component!!.className)
        assertEquals(101L, service.getParcelableExtra<MoviesDownloadDao>("data")!!.id)

        // once the download service has stored the movie and says so, the cover shows it on the device
        BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity::class.java).put(MoviesDownloadEntity(101, "movie", "Night Runner", "", "", 0, DownloadState.LOCAL.code, "", "", "/files/101.mp4", "", 0, ""))
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("whiteflix.intent.action.download_complete"))
        // idleUntil returns whether its condition came true, so a timeout fails here.
        assertTrue(AppDriver.idleUntil { !download.isEnabled })
        // A stored title shows the green device icon and a disabled button.
        assertEquals(R.drawable.ic_all_device_green, download.icon())

        // a related title of the second tab opens its own detail screen, and back returns from it
        tabs.getTabAt(1)!!.select()
        // Only shown items, so a related title of this screen is clicked, not a hidden one.
        AppDriver.idleUntil { main.window.decorView.tree().any { it.javaClass.simpleName == "PhotoItemView" && it.isShown } }
        main.window.decorView.tree().first { it.javaClass.simpleName == "PhotoItemView" && it.isShown }.findViewById<View>(R.id.rootViewGroup).performClick()
        // Reused to wait for the second screen to appear, then to be gone.
        val steelHarbor = { main.window.decorView.tree().any { it.id == R.id.textMoviesTitle && (it as TextView).text == "Steel Harbor" } }
        assertTrue(AppDriver.idleUntil(done = steelHarbor))
        // Climbs from that title to its own screen's root, so the back button pressed is the
        // nested screen's, not the first screen's.
        generateSequence(main.window.decorView.tree().first { it.id == R.id.textMoviesTitle && (it as TextView).text == "Steel Harbor" }) { it.parent as? View }
            .first { it.findViewById<View>(R.id.frameProgress) != null }.findViewById<View>(R.id.imageBack).performClick()
        assertTrue(AppDriver.idleUntil { !steelHarbor() })
    }

    @Test
    fun seriesListsItsEpisodesPageByPageWithTheirDownloadStates() {
        AppDriver.backend()
        // episode 2 of the series was downloaded before
        BoxStoreHolder.boxStore.boxFor(MoviesDownloadEntity::class.java).put(MoviesDownloadEntity(301, "series", "Harbor Lights", "", "", 0, DownloadState.LOCAL.code, "", "", "", "", 0, ""))
        BoxStoreHolder.boxStore.boxFor(EpisodeDownloadEntity::class.java).put(EpisodeDownloadEntity(301, 2, "Episode 2", "", "", 0, DownloadState.LOCAL.code, "", "", "/files/301-2.mp4", "", 0))
        val main = openFromHome("Series")
        assertEquals("Harbor Lights", main.text(R.id.textMoviesTitle))
        // Selected by adapter class name, since other lists are in the tree too.
        val list = main.window.decorView.tree().filterIsInstance<RecyclerView>().first { it.adapter?.javaClass?.simpleName == "SeriesAdapter" }
        // ten episodes and the progress row
        AppDriver.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Ten episodes plus the progress row give 11 items.
        assertEquals(11, list.adapter!!.itemCount)
        val row = { position: Int -> list.findViewHolderForAdapterPosition(position)!!.itemView }
        // Positions start at 0, so row 1 is episode 2: device icon and disabled. Row 0, episode 1,
        // can still be downloaded.
        assertEquals(R.drawable.ic_all_device_white, row(1).findViewById<ImageView>(R.id.imageDownload).icon())
        assertFalse(row(1).findViewById<View>(R.id.imageDownload).isEnabled)
        assertEquals(R.drawable.ic_all_download_white, row(0).findViewById<ImageView>(R.id.imageDownload).icon())
        // the row's download button lies within the row's width
        val inWindow = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[0] }
        val download = row(0).findViewById<View>(R.id.imageDownload)
        // The button's right edge may not pass the row's right edge.
        assertTrue(download.width > 0 && inWindow(download) + download.width <= inWindow(row(0)) + row(0).width)

        row(0).findViewById<View>(R.id.imageShare).performClick()
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // An episode's share url carries its number as ep.
        assertEquals("https://streaming.example/watch/_/301/harbor-lights?ep=1", share.getStringExtra(Intent.EXTRA_TEXT))

        row(0).findViewById<View>(R.id.imageDownload).performClick()
        AppDriver.idleUntil { shadowOf(main).peekNextStartedService() != null }
        // The service gets episode 1 of the series.
        assertEquals(1L, shadowOf(main).nextStartedService.getParcelableExtra<MoviesDownloadDao>("data")!!.episode.id)

        // scrolling down loads the next page: the last four episodes
        list.scrollBy(0, 400)
        // Ten episodes plus four more plus the progress row give 15 items.
        assertTrue(AppDriver.idleUntil { list.adapter!!.itemCount == 15 })

        // left under another tab (its views gone), the episodes' page lets the screen save its state
        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navSearch
        // Lets the tab switch settle before the state is saved.
        AppDriver.idleUntil(500)
        // Saving state must not throw once the episodes' views are gone.
        Instrumentation().callActivityOnSaveInstanceState(main, Bundle())
    }

    @Test
    fun likeAndMyListToggleForTheSignedInUserAndShareSendsTheShareUrl() {
        val server = AppDriver.backend()
        AppDriver.signIn(server)
        val main = openFromHome("Action")
        // The server-side record of the user, so likes and list entries are checked where they are
        // kept.
        val user = server.user("viewer@example.com")
        val like = main.find<ImageView>(R.id.buttonLike)
        like.performClick()
        // Waits until the server has stored the like.
        assertTrue(AppDriver.idleUntil { user.likes.contains("101") })
        // the answer reaches the screen just after the server keeps the like
        AppDriver.idleUntil(1000)
        assertEquals(R.drawable.ic_all_like_on, like.icon())
        like.performClick()
        // The second click removes the like on the server and turns the icon off.
        assertTrue(AppDriver.idleUntil { user.likes.isEmpty() })
        assertEquals(R.drawable.ic_all_like_off, like.icon())

        val myList = main.find<ImageView>(R.id.buttonMyList)
        myList.performClick()
        // Waits for the server's list and for the screen's result code.
        assertTrue(AppDriver.idleUntil { user.myList.contains("101") && shadowOf(main).resultCode == 101 })
        assertEquals(R.drawable.ic_all_check, myList.icon())
        // the new state reaches the opener as the screen's result
        assertTrue(shadowOf(main).resultIntent.getBooleanExtra("myList", false))
        assertEquals("101", shadowOf(main).resultIntent.getStringExtra("movieId"))

        main.find<View>(R.id.buttonShare).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // A title's share url ends in its id and a slug of its name.
        assertEquals("https://streaming.example/watch/_/101/night-runner", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theServersRefusalsShowTheirMessage() {
        AppDriver.backend()
        val main = openFromHome("Action")
        // a guest's like is refused and its icon goes back
        val like = main.find<ImageView>(R.id.buttonLike)
        // A guest's like opens a dialog, and the icon returns to off.
        like.performClick()
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(R.drawable.ic_all_like_off, like.icon())

        // a title the server doesn't know: its message, and the loading frame goes away
        val unknown = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction("whiteflix.intent.action.movies_detail").putExtra("movieInfo", ContentReference("999", "")))
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.startsWith("No title 999") == true })
        // After the error the loading frame is hidden.
        assertFalse(unknown.find<View>(R.id.frameProgress).isShown)
    }
}
