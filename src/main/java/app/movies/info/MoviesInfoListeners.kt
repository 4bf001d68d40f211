/*
 * Small listeners that each hold a fragment and forward events from the detail screen's views to
 * it. Clicks are routed by view id to the fragment's actions. The app bar's offset decides whether
 * the bar title shows. Tab titles are read from the fragment's MoviesTabsViewModel, and grid cells
 * are sized by the adapter's view type.
 */
package app.movies.info

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.movie.playback.dao.MoviesPlayTempDao
import app.movies.item.MoviesInfoCoverItem
import app.ui.base.ItemType
import com.belmero.whiteflix.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.fragment_movies_info.*
import kotlinx.android.synthetic.main.fragment_movies_page.*
import kotlin.math.abs

/**
 * The detail screen's buttons: play, my list, like, share, download and back.
 */
class ButtonClickListener(private val fragment: MoviesInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ids not listed here fall through, and the click does nothing.
        when (view.id) {
            R.id.imgPlay -> fragment.playMovie()
            R.id.buttonMyList -> fragment.toggleMyList()
            R.id.buttonLike -> fragment.toggleLike()
            R.id.buttonShare -> fragment.shareMovie()
            R.id.buttonDownLoad -> fragment.onDownloadClicked()
            R.id.imageBack -> fragment.goBack()
        }
    }
}

/**
 * Shows the bar's title once the cover has scrolled out of sight.
 */
class AppBarListener(private val fragment: MoviesInfoFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Collapsed means scrolled by the whole range. With a range of 300, an offset of -300
        // shows the title and -120 hides it. A range of 0 never counts as collapsed.
        val collapsed = appBarLayout.totalScrollRange > 0 && abs(verticalOffset) >= appBarLayout.totalScrollRange
        fragment.textTitle?.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
    }
}

class TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        Log.d(TabSelectedListener::class.java.simpleName, "onTabSelected ${tab.position}")
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

/**
 * Names each tab after its page.
 */
class MoviesTabStrategy(private val fragment: MoviesInfoFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Null when the tabs are not loaded yet or the position is past the list, which leaves the
        // tab without a title.
        tab.text = fragment.moviesTabsViewModel.tabs.value?.getOrNull(position)?.title
    }
}

/**
 * What the player is started with: the title on the cover.
 */
class PlayerExtras(private val cover: MoviesInfoCoverItem) {
    fun addToIntent(intent: Intent) {
        // The cover's type, movie id and episode id go under "data" for the player to read.
        intent.putExtra("data", MoviesPlayTempDao(cover.type, cover.movieID, cover.epID))
    }
}

/**
 * Episode rows and the progress row take the whole width of the episodes grid.
 */
class MoviesSpanSizeLookup(private val fragment: MoviesFragment2) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (fragment.recyclerView?.adapter?.getItemViewType(position)) {
            // 3 makes these rows fill the grid's whole width. With no adapter the view type is
            // null, and the cell takes one span.
            ItemType.SERIES.viewType, ItemType.PROGRESS.viewType -> 3
            else -> 1
        }
    }
}
