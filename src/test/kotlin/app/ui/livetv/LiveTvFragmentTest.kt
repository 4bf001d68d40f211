/*
 * Drives the Live TV tab of the main screen under Robolectric against a fresh BackendServer per
 * test, and checks its player, its chart page, its full-screen handling and its banner ad. Each
 * test reaches the tab through openLiveTv, which launches the app as an earlier install, selects
 * the tab and waits until the fragment's player is attached. The recursive liveTv lookup finds the
 * fragment however deeply it is nested. The server writes ad events to adLogs in the background,
 * so ad checks wait through logged instead of asserting at once.
 */
package app.ui.livetv

import android.app.AlarmManager
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.main.MainActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Live TV tab of the main screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveTvFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and
     * AppDriver.backend stops any server left over from the previous test.
     */
    private val server = AppDriver.backend()
    private lateinit var main: MainActivity

    @After
    fun stop() = server.stop()

    /**
     * Depth-first search over the fragment tree: a fragment that is not a LiveTvFragment has its
     * own child fragments searched, the first match wins, and the result is null when none is
     * attached.
     */
    private fun FragmentManager.liveTv(): LiveTvFragment? =
        fragments.firstNotNullOfOrNull { it as? LiveTvFragment ?: it.childFragmentManager.liveTv() }

    private fun openLiveTv(): LiveTvFragment {
        AppDriver.installedBefore()
        main = AppDriver.launch() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navLiveTv
        // Waits for the player to be attached, not just for the fragment to exist, so tests that
        // read playerView.player right away never see null.
        AppDriver.idleUntil { main.supportFragmentManager.liveTv()?.playerManager?.playerView?.player != null }
        return main.supportFragmentManager.liveTv()!!
    }

    private fun banner(live: LiveTvFragment) = live.requireView().findViewById<View>(R.id.imgBanner)

    /**
     * Waits up to the default five seconds for the backend to log this exact string for the live
     * ad; returns false on timeout so that callers assert on the result.
     */
    private fun logged(action: String) = AppDriver.idleUntil { "saveLogAdsLiveTv 21 $action" in server.adLogs }

    @Test
    fun theTabPlaysTheChannelWhileShownAndLoadsTheChart() {
        val live = openLiveTv()
        val player = live.playerManager!!.playerView.player as SimpleExoPlayer
        // The expected stream address is the backend base URL with its api/ segment replaced by
        // the media path, so the player must fetch its media from the same server.
        assertEquals(server.baseUrl().replace("api/", "media/live.mp4"), player.currentMediaItem!!.playbackProperties!!.uri.toString())
        val chart = live.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://charts.example/list-chart/export/chart.php", shadowOf(chart).lastLoadedUrl)
        assertTrue(shadowOf(chart).webViewClient is LiveWebViewClient)

        // Leaving the tab must release the player from its view; idling half a second lets the tab
        // switch run before the check.
        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navHome
        AppDriver.idleUntil(500)
        assertNull(live.playerManager!!.playerView.player)
        // Coming back to the tab must attach a player again, on the same fragment instance.
        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navLiveTv
        assertTrue(AppDriver.idleUntil { live.playerManager?.playerView?.player != null })
    }

    @Test
    fun landscapeShowsThePlayerFullScreenWhereBackLeavesFullScreenElseBackGoesOn() {
        AppDriver.installedBefore()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navLiveTv
        AppDriver.idleUntil { main.supportFragmentManager.liveTv()?.playerManager?.playerView?.player != null }
        val live = main.supportFragmentManager.liveTv()!!
        val player = live.playerManager!!.playerView
        val rest = live.requireView().findViewById<View>(R.id.constraintLayout)

        // Changing the qualifiers alone changes nothing until the controller delivers the new
        // configuration to the activity below.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange(main.resources.configuration)
        // In landscape, the player view is moved out of the fragment into the activity's content
        // root, and the rest of the tab is hidden.
        assertEquals(main.findViewById<View>(android.R.id.content), player.parent)
        assertEquals(View.GONE, rest.visibility)
        // In full screen, back restores the layout, puts the player back in the fragment and
        // requests portrait instead of leaving the activity.
        main.onBackPressed()
        assertEquals(View.VISIBLE, rest.visibility)
        assertEquals(live.requireView(), player.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        assertFalse(main.isFinishing)

        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange(main.resources.configuration)
        // Once the activity is back in portrait, the fragment no longer takes back, so the
        // activity finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun anAdForNowShowsAtOnceAndIsLoggedAsAView() {
        val live = openLiveTv()
        assertTrue(logged("view"))
        assertEquals(View.VISIBLE, banner(live).visibility)
    }

    @Test
    fun anAdForLaterShowsWhenItsAlarmGoesOffAndIsLoggedThen() {
        // Makes the backend answer with an ad due 30 seconds from now, which the fragment is
        // expected to schedule with AlarmManager instead of showing.
        server.liveAdShowAfterSeconds = 30
        val live = openLiveTv()
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java))
        assertTrue(AppDriver.idleUntil { alarms.scheduledAlarms.isNotEmpty() })
        assertEquals(View.GONE, banner(live).visibility)
        // Trigger time minus now, in seconds, must be 30 within 2 seconds, which leaves room for
        // the time the launch took.
        assertEquals(30.0, (alarms.peekNextScheduledAlarm()!!.triggerAtMs - System.currentTimeMillis()) / 1000.0, 2.0)

        // Firing the alarm by hand stands for the 30 seconds passing, and must log the view and
        // show the banner.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        assertTrue(logged("view"))
        assertEquals(View.VISIBLE, banner(live).visibility)
    }

    @Test
    fun aBannerTapOpensTheAdOnlyAfterItsClickTime() {
        // A click time 600 seconds ahead means that a tap is logged as click_not_open and starts
        // nothing.
        server.liveAdClickAfterSeconds = 600
        val live = openLiveTv()
        assertTrue(logged("view"))
        banner(live).performClick()
        assertTrue(logged("click_not_open"))
        assertNull(shadowOf(main).nextStartedActivity)

        // -60 puts the click time a minute in the past; the reload fetches it, and a second view
        // entry shows that the reload finished before the tap.
        server.liveAdClickAfterSeconds = -60
        live.viewModel.loadAdLiveTv()
        assertTrue(AppDriver.idleUntil { server.adLogs.count { it == "saveLogAdsLiveTv 21 view" } == 2 })
        banner(live).performClick()
        assertTrue(logged("click_open"))
        assertEquals("https://streaming.example/promo/live-banner", shadowOf(main).nextStartedActivity.data.toString())
    }
}
