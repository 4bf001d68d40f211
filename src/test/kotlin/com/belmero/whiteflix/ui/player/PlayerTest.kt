/*
 * Robolectric tests for PlayerActivity against the server from AppDriver.backend(), reading what
 * plays from the ExoPlayer attached to playerView. play launches PlayerActivity directly with a
 * MoviesPlayTempDao built from a type, a title id and an episode id. playing reduces the current
 * media item to its URI path, for example /media/102-360p.mp4, and tests compare these paths. rows
 * collects the CheckedTextView rows under layoutTrackSelection, which both the quality and
 * subtitle buttons fill. Network conditions are set on the ConnectivityManager shadow before
 * launch, because the starting quality is checked at once.
 */
package com.belmero.whiteflix.ui.player

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.movie.playback.dao.MoviesPlayTempDao
import app.movies.ContentReference
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.main.MainActivity
import com.belmero.whiteflix.ui.player.server.PlayerActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.CountDownLatch

/** The player: play info from the backend stand-in, the pre-roll ad, qualities, subtitles, the next episode. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    /**
     * The application context serves both for building intents and for getting system services.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun View.tree(): Sequence<View> = sequence {
        yield(this@tree)
        if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
    }

    /**
     * epId defaults to empty for movies. launch is asked for no wait, and each test then polls
     * with idleUntil for what it needs.
     */
    private fun play(type: String, movieId: String, epId: String = "") =
        AppDriver.launch(Intent(app, PlayerActivity::class.java).putExtra("data", MoviesPlayTempDao(type, movieId, epId)), waitMillis = 0) as AppCompatActivity

    /**
     * The as SimpleExoPlayer? cast gives null while playerView has no player, so the polls can
     * start before playback is set up.
     */
    private fun Activity.player() = findViewById<PlayerView>(R.id.playerView).player as SimpleExoPlayer?

    private fun Activity.playing(): String? = player()?.currentMediaItem?.playbackProperties?.uri?.path

    /**
     * Walks only under layoutTrackSelection, so rows elsewhere on screen are not counted. The list
     * is rebuilt on each call, so it reflects the latest checked state.
     */
    private fun Activity.rows() = findViewById<View>(R.id.layoutTrackSelection).tree().filterIsInstance<CheckedTextView>().toList()

    @Test
    fun playsFromTheDetailScreenAfterTheAd() {
        val server = AppDriver.backend()
        AppDriver.installedBefore()
        val main = AppDriver.launch(Intent(app, MainActivity::class.java).setAction("whiteflix.intent.action.movies_detail")
            .putExtra("menuId", R.id.navHome).putExtra("movieInfo", ContentReference("101", "")))
        // Waits for the detail screen of title 101 before its play button is clicked.
        AppDriver.idleUntil { main.findViewById<TextView>(R.id.textMoviesTitle)?.text?.toString() == "Night Runner" }
        // the ad video loads no further than halfway until the gate opens
        server.mediaGate = CountDownLatch(1)
        main.findViewById<View>(R.id.imgPlay).performClick()
        // The play click only records the player intent, so the shadow's intent is taken and
        // launched by hand.
        val player = AppDriver.launch(shadowOf(main).nextStartedActivity, waitMillis = 0) as AppCompatActivity

        // The adDialog fragment must appear first; while it shows, the screen is held in portrait
        // and nothing plays yet.
        assertTrue(AppDriver.idleUntil(10000) { player.supportFragmentManager.findFragmentByTag("adDialog") != null })
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        assertEquals(null, player.playing())
        // skipping the ad plays the movie
        player.supportFragmentManager.findFragmentByTag("adDialog")!!.requireView().findViewById<View>(R.id.buttonSkip).performClick()
        // The gate is released only after the skip, so the media can load. The movie then plays at
        // 720p in landscape, and the ad fragment is gone.
        server.mediaGate!!.countDown()
        assertTrue(AppDriver.idleUntil(8000) { player.playing() != null })
        assertEquals(null, player.supportFragmentManager.findFragmentByTag("adDialog"))
        assertEquals("/media/101-720p.mp4", player.playing())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
    }

    @Test
    fun qualityFollowsTheBandwidthAndSwitchingChangesTheUrl() {
        AppDriver.backend()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network reports 800 kbps downstream before the player starts, and at this
        // rate the 360p file is expected at launch.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).setLinkDownstreamBandwidthKbps(800) })
        val player = play("movie", "102")
        assertTrue(AppDriver.idleUntil { player.playing() != null })
        assertEquals("/media/102-360p.mp4", player.playing())

        player.findViewById<View>(R.id.buttonQuality).performClick()
        AppDriver.idleUntil(500)
        // With no choice made yet, Auto is the checked row even though the 360p file plays, so the
        // rows show the mode rather than the file.
        assertEquals(mapOf("Auto" to true, "360p" to false, "720p" to false), player.rows().associate { it.text.toString() to it.isChecked })
        player.rows().first { it.text == "720p" }.performClick()
        AppDriver.idleUntil(500)
        assertEquals("/media/102-720p.mp4", player.playing())
        // Picking a row swaps the URL and hides the selection panel.
        assertEquals(View.GONE, player.findViewById<View>(R.id.layoutTrackSelection).visibility)

        player.findViewById<View>(R.id.buttonQuality).performClick()
        AppDriver.idleUntil(500)
        // The explicit 720p pick is now the checked row. Picking Auto afterwards goes back to the
        // bandwidth-based 360p.
        assertEquals(mapOf("Auto" to false, "360p" to false, "720p" to true), player.rows().associate { it.text.toString() to it.isChecked })
        player.rows().first { it.text == "Auto" }.performClick()
        AppDriver.idleUntil(500)
        assertEquals("/media/102-360p.mp4", player.playing())
    }

    @Test
    fun withNoActiveNetworkTheLowestQualityPlays() {
        AppDriver.backend()
        // With the default network inactive, the lower of the two qualities, 360p, is chosen.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val player = play("movie", "102")
        assertTrue(AppDriver.idleUntil { player.playing() != null })
        assertEquals("/media/102-360p.mp4", player.playing())
    }

    @Test
    fun eachSubtitleLoadsItsOwnFile() {
        val server = AppDriver.backend()
        val player = play("movie", "102")
        AppDriver.idleUntil { player.player() != null }
        // paused while the subtitle is picked
        player.player()!!.playWhenReady = false
        // The subtitle list is opened only after three track groups are known. Pausing first keeps
        // the short media from ending during the wait.
        assertTrue(AppDriver.idleUntil { player.player()?.currentTrackGroups?.length == 3 })

        player.findViewById<View>(R.id.buttonSubtitle).performClick()
        AppDriver.idleUntil { player.rows().isNotEmpty() }
        // The rows are None and Auto, then one row per language in this order.
        assertEquals(listOf("None", "Auto", "English", "Thai"), player.rows().map { it.text.toString() })
        player.rows().first { it.text == "Thai" }.performClick()
        // from the start (the short media may have ended already), the picked subtitle loads its own file
        player.player()!!.seekTo(0)
        // The Thai file's name must show up in server.subtitlesServed, which shows that picking a
        // language fetches its own file.
        assertTrue(AppDriver.idleUntil { "102-th.srt" in server.subtitlesServed })
        val selections = player.player()!!.currentTrackSelections
        // mapNotNull drops empty renderer slots and formats without a language, so the list holds
        // only the chosen subtitle's language.
        assertEquals(listOf("th"), (0 until selections.length).mapNotNull { (selections[it] as ExoTrackSelection?)?.selectedFormat?.language })
    }

    @Test
    fun theEndPlaysTheNextEpisodeThenTheLastOneCloses() {
        AppDriver.backend()
        val player = play("series", "301", "13")
        val played = mutableListOf<String>()
        // The predicate runs on every poll. It records each new playing path, skipping a repeat of
        // the last one, and the wait ends when the activity finishes.
        AppDriver.idleUntil(30000) {
            player.playing()?.let { if (played.lastOrNull() != it) played += it }
            player.isFinishing
        }
        // Episode 13 plays, then 14, and after 14 the activity finishes by itself; no third path
        // is recorded.
        assertEquals(listOf("/media/301-13-720p.mp4", "/media/301-14-720p.mp4"), played)
        assertTrue(player.isFinishing)
    }

    @Test
    fun noUrlOrAnErrorShowsItsMessageAndCloses() {
        AppDriver.backend()
        val player = play("movie", "104")
        AppDriver.idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Title 104 has no playable URL, so the alert shows all_url_not_found, and its positive
        // button finishes the player.
        assertEquals(app.getString(R.string.all_url_not_found), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppDriver.idleUntil(500) { player.isFinishing })

        val missing = play("movie", "999")
        // The wait is for a dialog other than the first one. Its message is the server's error
        // text for the unknown title 999.
        AppDriver.idleUntil { ShadowDialog.getLatestDialog() != dialog }
        val error = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("No title 999", error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        error.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppDriver.idleUntil(500) { missing.isFinishing })
    }
}
