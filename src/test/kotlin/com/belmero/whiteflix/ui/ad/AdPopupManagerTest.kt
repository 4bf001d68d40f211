/*
 * Checks the main screen's popup ad, which runs on AdPopupManager's process-wide countdown. When
 * the first countdown runs out, the ad for the current screen is shown, and either Next or an ad
 * meant for another screen arms the countdown again. countdownOn opens a tab and advances the
 * looper clock by two minutes in one jump, so the countdown fires without real waiting.
 * countdownRunning, remainingMillis and currentScreen are read directly from AdPopupManager, and
 * TestMainApplication resets them after each test.
 */
package com.belmero.whiteflix.ui.ad

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.search.ui.SearchFragment
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The popup ad of the main screen: countdown, the current screen's ad, next. */
@RunWith(RobolectricTestRunner::class)
class AdPopupManagerTest {
    private val server = AppDriver.backend()
    private lateinit var main: MainActivity

    /** The countdown and the local broadcasts are process-wide: screens of earlier tests must not answer. */
    @After
    fun stop() = server.stop()

    /** Opens the main screen on [tab] and lets the first two-minute countdown run out. */
    private fun countdownOn(tab: Int) {
        AppDriver.installedBefore()
        main = AppDriver.launch() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = tab
        AppDriver.idleUntil(500)
        // idleFor moves emulated time forward 120 seconds at once and runs everything that falls
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
    }

    @Test
    fun theAdShowsOnItsScreenAfterTheCountdownAndNextReArmsIt() {
        countdownOn(R.id.navHome)
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog() is AdDialog })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("New series every Friday", dialog.findViewById<TextView>(R.id.textDescription).text)

        // Next must close the dialog, start a 60-second countdown, log a click and open the ad's
        // link.
        dialog.findViewById<Button>(R.id.buttonNext).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(AdPopupManager.countdownRunning)
        // Exactly 60000 because no emulated time passes between the click and this read.
        assertEquals(60000L, AdPopupManager.remainingMillis)
        assertTrue(AppDriver.idleUntil { "saveLogAdsPopup 11 click" in server.adLogs })
        assertEquals("https://streaming.example/promo/friday", shadowOf(main).nextStartedActivity.data.toString())
    }

    @Test
    fun anAdForAnotherScreenIsNotShownAndItsNextDelayReArmsTheCountdown() {
        // On the Search tab, the ad from the backend names another screen, so it must not be
        // shown.
        countdownOn(R.id.navSearch)
        assertEquals(SearchFragment::class, AdPopupManager.currentScreen)
        assertTrue(AppDriver.idleUntil { AdPopupManager.countdownRunning })
        assertFalse(ShadowDialog.getLatestDialog() is AdDialog)
        // The countdown is armed with that ad's next delay of about 60 seconds; the 5-second
        // tolerance allows for the idling in the wait above.
        assertEquals(60.0, AdPopupManager.remainingMillis / 1000.0, 5.0)
    }
}
