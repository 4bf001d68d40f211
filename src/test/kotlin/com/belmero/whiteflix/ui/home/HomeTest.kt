package com.belmero.whiteflix.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.watching.BannerMoviesView
import app.ui.watching.MoviesSectionView
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The Home tab on the backend stand-in's catalog. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun View.tree(): Sequence<View> = sequence {
        yield(this@tree)
        if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
    }

    private fun openMain(): Activity {
        AppDriver.installedBefore()
        return AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    private fun Activity.banner(title: String) = window.decorView.tree().filterIsInstance<BannerMoviesView>()
        .first { it.findViewById<TextView>(R.id.textTitle).text == title }

    private fun Activity.section(title: String) = window.decorView.tree().filterIsInstance<MoviesSectionView>()
        .first { it.findViewById<TextView>(R.id.textTitle).text == title }.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun showsBannersAndSectionsAndPagesInASectionsNextTitles() {
        AppDriver.backend()
        val main = openMain()
        val banners = main.findViewById<RecyclerView>(R.id.recyclerBanner).adapter!!
        assertEquals(3, banners.itemCount)
        assertEquals(listOf("Action", "Drama", "Series"), main.window.decorView.tree().filterIsInstance<MoviesSectionView>()
            .map { it.findViewById<TextView>(R.id.textTitle).text.toString() }.toList())
        // Action has 4 titles: the feed brings 3, home/genres page 2 the last one when the user scrolls
        main.section("Action").scrollBy(2000, 0)
        assertTrue(AppDriver.idleUntil { main.section("Action").adapter!!.itemCount == 4 })
    }

    @Test
    fun aBannerOpensItsMovie() {
        AppDriver.backend()
        val main = openMain()
        main.banner("Quiet Garden").findViewById<View>(R.id.rootViewGroup).performClick()
        assertTrue(AppDriver.idleUntil { main.findViewById<TextView>(R.id.textMoviesTitle)?.text?.toString() == "Quiet Garden" })
    }

    @Test
    fun myListTogglesOnTheServerAndIsRevertedOnAnError() {
        val server = AppDriver.backend()
        // signed out: the server refuses, the button stays and the error shows
        var main = openMain()
        main.banner("Night Runner").findViewById<View>(R.id.buttonMyList).performClick()
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("+ My list", main.banner("Night Runner").findViewById<TextView>(R.id.buttonMyList).text)

        AppDriver.signIn(server)
        main = openMain()
        main.banner("Night Runner").findViewById<View>(R.id.buttonMyList).performClick()
        assertTrue(AppDriver.idleUntil { server.user("viewer@example.com").myList.contains("101") })
        assertTrue(AppDriver.idleUntil { main.banner("Night Runner").findViewById<TextView>(R.id.buttonMyList).text == "✓ My list" })
        main.banner("Night Runner").findViewById<View>(R.id.buttonMyList).performClick()
        assertTrue(AppDriver.idleUntil { server.user("viewer@example.com").myList.isEmpty() })
    }

    @Test
    fun aPageErrorReachesTheScreen() {
        val server = AppDriver.backend()
        val main = openMain()
        // the feed is in; the next pages can't be had
        server.stop()
        main.section("Action").scrollBy(2000, 0)
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(3, main.section("Action").adapter!!.itemCount)
    }
}
