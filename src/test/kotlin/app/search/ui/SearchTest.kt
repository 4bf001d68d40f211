package app.search.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.belmero.whiteflix.AppDriver
import com.belmero.whiteflix.R
import com.belmero.whiteflix.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Search tab on the backend stand-in's catalog (7 titles). */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * A lazy depth-first walk, parent before children.
     */
    private fun View.tree(): Sequence<View> = sequence {
        yield(this@tree)
        if (this@tree is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).tree())
    }

    private fun openSearch(): Activity {
        AppDriver.backend()
        AppDriver.installedBefore()
        val main = AppDriver.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<BottomNavigationView>(R.id.navBottom).selectedItemId = R.id.navSearch
        // Before any query the list shows all 7 titles.
        AppDriver.idleUntil { main.results()?.adapter?.itemCount == 7 }
        return main
    }

    /**
     * The list is the layoutEmpty view's sibling; the result is null until that layout exists.
     */
    private fun Activity.results() = findViewById<View>(R.id.layoutEmpty)?.let { (it.parent as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView) }

    @Test
    fun aQueryShowsItsMatchesOrTheEmptyLayout() {
        val main = openSearch()
        // true submits the query as well as setting it.
        main.findViewById<SearchView>(R.id.searchView).setQuery("night", true)
        // "night" matches two titles, and the empty layout stays hidden.
        assertTrue(AppDriver.idleUntil { main.results()!!.adapter!!.itemCount == 2 })
        assertEquals(View.GONE, main.findViewById<View>(R.id.layoutEmpty).visibility)
        main.findViewById<SearchView>(R.id.searchView).setQuery("nothing like it", true)
        // A query with no match shows the empty layout over an empty list.
        assertTrue(AppDriver.idleUntil { main.findViewById<View>(R.id.layoutEmpty).visibility == View.VISIBLE })
        assertEquals(0, main.results()!!.adapter!!.itemCount)
    }

    @Test
    fun aChipSearchesItsTextAndAResultOpensTheMovie() {
        val main = openSearch()
        // A chip searches its own text, which matches one title.
        main.window.decorView.tree().filterIsInstance<Chip>().first { it.text == "Quiet Garden" }.performClick()
        assertTrue(AppDriver.idleUntil { main.results()!!.adapter!!.itemCount == 1 })
        val keyboard = main.getSystemService(InputMethodManager::class.java)
        // The keyboard is shown first, so its closing can be checked after the tap.
        keyboard.showSoftInput(main.findViewById(R.id.searchView), 0)
        main.results()!!.getChildAt(0).findViewById<View>(R.id.rootViewGroup).performClick()
        // Opening a result hides the keyboard.
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        assertTrue(AppDriver.idleUntil { main.findViewById<TextView>(R.id.textMoviesTitle)?.text?.toString() == "Quiet Garden" })
    }
}
