/*
 * Shares the tab list and the cover between the detail screen and its tab pages. Each page finds
 * its own tab by the position in its arguments.
 */
package app.movies.info

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.movies.item.MoviesInfoCoverItem
import app.movies.item.MoviesTabItem

/**
 * Shared by the detail screen and its tab pages: the tabs of the title shown and its cover.
 */
class MoviesTabsViewModel : ViewModel() {

    val tabs = MutableLiveData<List<MoviesTabItem>?>()

    var coverItem: MoviesInfoCoverItem? = null
        private set

    fun setResult(cover: MoviesInfoCoverItem) {
        coverItem = cover
    }

    /** The tab of the page whose "position" argument is given. */
    fun tabsFor(arguments: Bundle?): MoviesTabItem? = tabs.value?.getOrNull(arguments?.getInt("position") ?: 0)

    fun init(arguments: Bundle?): MoviesTabItem? = tabsFor(arguments)
}
