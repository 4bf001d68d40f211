/*
 * Checks start-up routing through the splash screen: a first launch against later launches, and
 * deep links that reach the main screen carrying the intent that the splash builds. Each test
 * starts a fresh backend before launching, and installedBefore is what makes the splash ask the
 * backend for the route instead of showing the welcome screen.
 */
package com.belmero.whiteflix

import android.content.Intent
import android.net.Uri
import app.movies.ContentReference
import app.session.SessionManager
import com.belmero.whiteflix.source.model.login.TokenLoginDao
import com.belmero.whiteflix.ui.main.MainActivity
import com.belmero.whiteflix.ui.profile.login.LoginActivity
import com.belmero.whiteflix.ui.splash.SplashActivity
import com.belmero.whiteflix.ui.welcome.WelcomeActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchWelcomesThenTheNextLaunchReachesTheMainScreen() {
        val server = AppDriver.backend()
        // With no install flag, the first launch ends on the welcome screen and subscribes to both
        // push topics.
        assertTrue(AppDriver.launch() is WelcomeActivity)
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(listOf("all", "android")))
        // The second launch in the same test reaches the main screen, so the first launch must
        // have set the install flag itself.
        assertTrue(AppDriver.launch() is MainActivity)
        // the route check sent this installation's push token
        assertEquals(1, server.pushTokens.size)
    }

    @Test
    fun laterLaunchRoutesAsTheBackendAnswers() {
        AppDriver.backend()
        AppDriver.installedBefore()
        // A stored login whose token the backend rejects makes the route go to the login screen.
        SessionManager.getInstance().saveLogin(TokenLoginDao().apply { token = "expired" })
        assertTrue(AppDriver.launch() is LoginActivity)
    }

    @Test
    fun tvDeepLinksOpenTheMainScreenWithTheirIntent() {
        AppDriver.backend()
        AppDriver.installedBefore()
        val app = RuntimeEnvironment.getApplication()
        // The link's movieID and epID must arrive as a ContentReference in the movieInfo extra of
        // the detail action.
        val detail = Intent(Intent.ACTION_VIEW, Uri.parse("whiteflix://tv/movie_detail?movieID=m1&epID=e2"), app, SplashActivity::class.java)
        val main = AppDriver.launch(detail)
        assertTrue(main is MainActivity)
        assertEquals("whiteflix.intent.action.movies_detail", main.intent.action)
        assertEquals("e2", main.intent.getParcelableExtra<ContentReference>("movieInfo")!!.epID)
        val live = AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse("whiteflix://tv/live_tv"), app, SplashActivity::class.java))
        // The live_tv link opens the main screen with the Live TV tab passed as its menuId extra.
        assertEquals(R.id.navLiveTv, live.intent.getIntExtra("menuId", -1))
    }
}
