/*
 * Connects the genre-tabs screen and its pages to Android callbacks: tab naming, the back button,
 * item clicks, grid span sizes and paging. Each one forwards to its fragment or view model, except
 * the span lookup, which reads the grid's current adapter.
 */
package app.home.movies

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.movies.item.MoviesHorizontalItem
import app.movies.item.MoviesVerticalItem
import app.ui.base.item.ListItem
import app.ui.list.adapter.MixedItemAdapter
import com.belmero.whiteflix.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each genre tab. */
class TabTitleConfigurator(private val tabs: List<HomeTab>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position must be below tabs.size, or this throws IndexOutOfBoundsException.
        tab.text = tabs[position].title
    }
}

/** Back to the screen under the pages. */
class BackClickListener(private val fragment: HomeTabsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens while navigation is null.
        fragment.navigation?.clear()
    }
}

class ItemClickHandler(private val fragment: MoviesPageFragment) : (ListItem) -> Unit {
    override fun invoke(item: ListItem) = fragment.onItemClick(item)
}

/** Of the grid's 6 spans: 3 posters or 2 wide tiles a row; other rows take the whole width. */
class SpanSizeHandler(private val fragment: MoviesPageFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? MixedItemAdapter
        // A missing view, another adapter type or a position past the items all fall to 6, a full
        // row.
        return when (adapter?.items?.getOrNull(position)) {
            is MoviesVerticalItem -> 2
            is MoviesHorizontalItem -> 3
            else -> 6
        }
    }
}

class LoadMoreHandler(private val fragment: MoviesPageFragment) : () -> Unit {
    /**
     * Does nothing until the view model has a section loaded.
     */
    override fun invoke() = fragment.viewModel.loadMore()
}
