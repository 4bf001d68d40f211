/*
 * Posts a non-null tab to moviesPage for its page to show. A null tab leaves the last posted one
 * in place.
 */
package app.movies.info

import androidx.lifecycle.MutableLiveData
import app.download.dao.MoviesDownloadDao
import app.movies.item.MoviesTabItem
import app.result.SingleEventLiveData
import app.ui.base.BaseViewModel

/**
 * A tab page of trailers or related titles.
 */
class MoviesViewModel : BaseViewModel() {

    val moviesPage = MutableLiveData<MoviesTabItem>()
    val moviesDownload = SingleEventLiveData<MoviesDownloadDao>()

    fun loadTabs(tab: MoviesTabItem?) {
        tab?.let { moviesPage.value = it }
    }
}
