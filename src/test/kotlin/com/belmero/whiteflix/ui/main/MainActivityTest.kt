/*
 * Robolectric tests for MainActivity's bottom navigation and for the intents it handles. shownTab
 * reads the primary navigation fragment as the current MainTabsFragment. screen looks up what that
 * tab holds in frameHolder, so a test can check both which tab is shown and which screen sits on
 * top of it. openMain sets MainActivity as the class of the given intent, so that intent's action
 * and extras reach the activity at launch.
 */
package com.belmero.whiteflix.ui.main

import android.content.Intent
import androidx.fragment.app.Fragment
import app.movies.ContentReference
import app.movies.info.MoviesInfoFragment
import app.search.ui.SearchFragment
import app.ui.main.MainTabsFragment
import app.ui.main.MoviesViewModel
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The default empty Intent starts the activity with no action. setClass returns the same
     * intent, now aimed at MainActivity.
     */
    private fun openMain(intent: Intent = Intent()): MainActivity {
        AppDriver.installedBefore()
        return AppDriver.launch(intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
    }

    /**
     * The cast fails the test if there is no primary navigation fragment or it is not a
     * MainTabsFragment.
     */
    private fun MainActivity.shownTab() = supportFragmentManager.primaryNavigationFragment as MainTabsFragment

    private fun MainTabsFragment.screen(): Fragment? = childFragmentManager.findFragmentById(R.id.frameHolder)

    @Test
    fun selectingATabShowsItAndReselectingStartsItAgain() {
        AppDriver.backend()
        val main = openMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.navBottom)
        val home = main.shownTab()
        nav.selectedItemId = R.id.navSearch
        AppDriver.idleUntil(500)
        val search = main.shownTab()
        assertTrue(search.screen() is SearchFragment)
        // Switching tabs detaches the previous tab's fragment rather than removing it.
        assertTrue(home.isDetached)
        nav.selectedItemId = R.id.navSearch
        AppDriver.idleUntil(500)
        // Reselecting the current item puts a new tab fragment in place, which assertNotSame
        // proves, and its screen is Search again.
        assertNotSame(search, main.shownTab())
        assertTrue(main.shownTab().screen() is SearchFragment)
        // a screen asking for a page through the shared view model selects its tab
        (main.`viewModel$delegate`.value as MoviesViewModel).setPage(R.id.navLiveTv)
        AppDriver.idleUntil(500)
        assertEquals(R.id.navLiveTv, nav.selectedItemId)
    }

    @Test
    fun intentsSelectATabOpenADetailAndOpenTheVerifyPage() {
        val server = AppDriver.backend()
        // The main_menu action carries menuId, and that item is selected at launch.
        val main = openMain(Intent("whiteflix.intent.action.main_menu").putExtra("menuId", R.id.navMore))
        assertEquals(R.id.navMore, main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId)

        main.onNewIntent(Intent("whiteflix.intent.action.movies_detail").putExtra("menuId", R.id.navHome)
            .putExtra("movieInfo", ContentReference("m1", "")))
        // The result of this wait is not asserted; the next line makes the check.
        AppDriver.idleUntil(3000) { main.shownTab().screen() is MoviesInfoFragment }
        assertTrue(main.shownTab().screen() is MoviesInfoFragment)
        // back pops the pushed screen off the tab
        main.onBackPressed()
        AppDriver.idleUntil(500)
        // After back, the tab no longer shows the detail screen.
        assertTrue(main.shownTab().screen() !is MoviesInfoFragment)

        val user = AppDriver.signIn(server)
        // The web_verify intent's code extra leads to a started intent whose data ends with the
        // verify path and the signed-in user's userId. nextStartedActivity only reads it, so no
        // browser is launched.
        main.onNewIntent(Intent("whiteflix.intent.action.web_verify").putExtra("code", 302))
        AppDriver.idleUntil(500)
        val page = shadowOf(main).nextStartedActivity
        assertTrue(page.dataString!!.endsWith("mobile_redirect/verify_email/" + user.userId))
        // on a tab's first screen, going back from it is the activity's own back press
        main.shownTab().clear()
        // clear on a tab that is at its first screen ends with the activity finishing.
        assertTrue(main.isFinishing)
    }
}
