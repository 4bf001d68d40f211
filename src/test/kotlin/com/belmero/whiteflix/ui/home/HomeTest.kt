/*
 * Robolectric tests drive MainActivity's home screen against the server returned by
 * AppDriver.backend() and find views by walking the window's view tree. tree yields a view and
 * then every descendant. banner and section pick the BannerMoviesView or MoviesSectionView whose
 * textTitle matches; section returns that section's inner RecyclerView. Each test calls
 * AppDriver.backend() before openMain, which calls installedBefore and then launches MainActivity.
 * Assertions then poll with idleUntil until the screen reflects a click, a scroll or a stopped
 * server.
 */
package com.belmero.whiteflix.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.HomeItemAdapter
import app.model.home.item.SubSectionHorizontalItem
import app.model.home.item.SubSectionVerticalItem
import app.ui.base.item.ListItem
import app.ui.watching.BannerMoviesView
import app.ui.watching.MoviesSectionView
import app.ui.watching.SubSectionVerticalView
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

    /**
     * Pre-order walk: the view comes first, then each child's subtree in index order, so views
     * higher in the window are met before deeper ones. Because the sequence is lazy, a caller's
     * first() stops walking at the first match.
     */
    private fun View.tree(): Sequence<View> = sequence {
        yield(this@tree)
        if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
    }

    private fun openMain(): Activity {
        AppDriver.installedBefore()
        return AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    /**
     * first throws NoSuchElementException when no attached banner has exactly this title, so a
     * missing title fails the test here rather than at a later assertion.
     */
    private fun Activity.banner(title: String) = window.decorView.tree().filterIsInstance<BannerMoviesView>()
        .first { it.findViewById<TextView>(R.id.textTitle).text == title }

    /**
     * Returns the list inside the section rather than the section view, because the scroll and
     * item-count checks act on that list.
     */
    private fun Activity.section(title: String) = window.decorView.tree().filterIsInstance<MoviesSectionView>()
        .first { it.findViewById<TextView>(R.id.textTitle).text == title }.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun showsBannersAndSectionsAndPagesInASectionsNextTitles() {
        AppDriver.backend()
        val main = openMain()
        // The banner adapter is read straight after launch, and !! fails the test if
        // recyclerBanner has no adapter yet.
        val banners = main.findViewById<RecyclerView>(R.id.recyclerBanner).adapter!!
        assertEquals(3, banners.itemCount)
        // The titles are compared in order; tree walks children by index, so the order is the
        // order of sections on screen.
        assertEquals(listOf("Action", "Drama", "Series"), main.window.decorView.tree().filterIsInstance<MoviesSectionView>()
            .map { it.findViewById<TextView>(R.id.textTitle).text.toString() }.toList())
        // Action has 4 titles: the feed brings 3, home/genres page 2 the last one when the user scrolls
        main.section("Action").scrollBy(2000, 0)
        // The count goes from 3 to 4 only when the next page arrives after the scroll. assertTrue
        // on idleUntil's result fails the test if that never happens.
        assertTrue(AppDriver.idleUntil { main.section("Action").adapter!!.itemCount == 4 })
    }

    @Test
    fun titlesOfAnotherKindInTheSamePlacesGetTheirOwnViews() {
        AppDriver.backend()
        val main = openMain()
        val titles = main.section("Action")
        val adapter = titles.adapter as HomeItemAdapter
        // Waits for the first three horizontal items before currentList is read. The result is not
        // asserted, so if the list is not ready the !! or the cast below fails instead.
        AppDriver.idleUntil { adapter.itemCount == 3 }
        // the same three titles, now as posters instead of wide tiles
        val posters = adapter.currentList!!.map { SubSectionVerticalItem((it as SubSectionHorizontalItem).data) as ListItem }
        // A one-page source: loadInitial returns the three posters with null previous and next
        // keys, so no further pages are requested. Page size 3 matches the list, and the inline
        // fetch and notify executors build the PagedList synchronously.
        adapter.submitList(PagedList.Builder(object : PageKeyedDataSource<Int, ListItem>() {
            override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ListItem>) = callback.onResult(posters, null, null)
            override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {}
            override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {}
        }, 3).setFetchExecutor { it.run() }.setNotifyExecutor { it.run() }.build())
        // Passes only when every attached child is a SubSectionVerticalView after the new list is
        // submitted. The same positions must therefore be shown by different views; childCount > 0
        // stops an empty list from passing trivially.
        assertTrue(AppDriver.idleUntil { titles.childCount > 0 && (0 until titles.childCount).all { titles.getChildAt(it) is SubSectionVerticalView } })
    }

    @Test
    fun aBannerOpensItsMovie() {
        AppDriver.backend()
        val main = openMain()
        main.banner("Quiet Garden").findViewById<View>(R.id.rootViewGroup).performClick()
        // textMoviesTitle exists only once the detail screen is shown, hence the safe calls while
        // polling.
        assertTrue(AppDriver.idleUntil { main.findViewById<TextView>(R.id.textMoviesTitle)?.text?.toString() == "Quiet Garden" })
    }

    @Test
    fun myListTogglesOnTheServerAndIsRevertedOnAnError() {
        // The server is kept so the signed-in user's list can be read from it later.
        val server = AppDriver.backend()
        // signed out: the server refuses, the button stays and the error shows
        var main = openMain()
        main.banner("Night Runner").findViewById<View>(R.id.buttonMyList).performClick()
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The refused toggle must leave the label at its unchecked text.
        assertEquals("+ My list", main.banner("Night Runner").findViewById<TextView>(R.id.buttonMyList).text)

        // After signIn a fresh MainActivity is launched and main is reassigned, so the banner is
        // bound for the signed-in user. The earlier activity is not checked again.
        AppDriver.signIn(server)
        main = openMain()
        main.banner("Night Runner").findViewById<View>(R.id.buttonMyList).performClick()
        // Night Runner is title 101, so the first click must add 101 to the server-side list
        // before the label turns to its checked text.
        assertTrue(AppDriver.idleUntil { server.user("viewer@example.com").myList.contains("101") })
        assertTrue(AppDriver.idleUntil { main.banner("Night Runner").findViewById<TextView>(R.id.buttonMyList).text == "✓ My list" })
        main.banner("Night Runner").findViewById<View>(R.id.buttonMyList).performClick()
        // A second click removes the title again and leaves the list empty, which shows the button
        // toggles both ways.
        assertTrue(AppDriver.idleUntil { server.user("viewer@example.com").myList.isEmpty() })
    }

    @Test
    fun aPageErrorReachesTheScreen() {
        val server = AppDriver.backend()
        val main = openMain()
        // the feed is in; the next pages can't be had
        server.stop()
        // The first page loaded before the server stopped; scrolling now asks for a page that
        // cannot arrive.
        main.section("Action").scrollBy(2000, 0)
        assertTrue(AppDriver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The failed page adds nothing, so the count stays at the three titles already loaded.
        assertEquals(3, main.section("Action").adapter!!.itemCount)
    }
}
