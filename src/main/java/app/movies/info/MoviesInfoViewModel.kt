/*
 * Keeps a title's detail state and runs its actions through use cases started by collectResult,
 * which takes a success callback and a failure callback. init loads the cover and tabs. The like,
 * my list and download actions read the current cover and do nothing until it is set. For the
 * episodes tab, tab holds the pages loaded so far and loadMore grows it, while every emission is a
 * copy sent on a single-event stream.
 */
package app.movies.info

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.di.definitions.movies.MoviesActionUseCase
import app.di.definitions.mylist.MyListBinding
import app.domain.movies.download.GetDownloadUseCase
import app.domain.movies.download.GetEpisodePageWithDownloadUseCase
import app.domain.movies.download.GetMoviesByIdWithDownloadUseCase
import app.domain.movies.download.RefreshEpisodeWithDownloadUseCase
import app.domain.movies.download.RefreshMoviesWithDownloadUseCase
import app.download.dao.MoviesDownloadDao
import app.movies.ContentReference
import app.movies.item.EpisodeItem
import app.movies.item.MoviesInfoCoverItem
import app.movies.item.MoviesTabItem
import app.result.SingleEventLiveData
import app.tv.client.data.di.request.DownloadRequest
import app.tv.client.data.di.request.EpisodePageRequest
import app.tv.client.data.di.request.MovieDetailRequest
import app.tv.client.data.di.request.SetLikeRequest
import app.tv.client.data.di.request.SetMyListRequest
import app.ui.base.BaseViewModel
import app.ui.base.item.ListItem
import app.ui.base.item.ProgressItem
import app.util.collectResult

/**
 * The detail screen of a title (cover, tabs, like, my list, download) and, for each episodes tab,
 * its pages of episodes with their download states.
 */
class MoviesInfoViewModel(
    private val getMoviesByIdWithDownloadUseCase: GetMoviesByIdWithDownloadUseCase,
    private val getEpisodePageWithDownloadUseCase: GetEpisodePageWithDownloadUseCase,
    private val refreshMoviesWithDownloadUseCase: RefreshMoviesWithDownloadUseCase,
    private val refreshEpisodeWithDownloadUseCase: RefreshEpisodeWithDownloadUseCase,
    private val getDownloadUseCase: GetDownloadUseCase,
    private val moviesActionUseCase: MoviesActionUseCase,
    private val myListUseCase: MyListBinding
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val tabs = MutableLiveData<List<MoviesTabItem>?>()
    val cover = MutableLiveData<MoviesInfoCoverItem>()
    val download = SingleEventLiveData<MoviesDownloadDao>()
    val like = MutableLiveData<Boolean>()
    val myList = MutableLiveData<MoviesInfoCoverItem>()

    val moviesPage = SingleEventLiveData<MoviesTabItem>()
    val seriesMore = SingleEventLiveData<MoviesTabItem>()
    val seriesRefresh = SingleEventLiveData<MoviesTabItem>()
    val moviesDownload = SingleEventLiveData<MoviesDownloadDao>()

    // The tab an episodes page shows, with every page loaded so far.
    private var tab: MoviesTabItem? = null

    /** Loads the title of the "data" argument (a ContentReference). */
    fun init(arguments: Bundle?) {
        // Without this argument nothing loads, and loading stays unset.
        val reference = arguments?.getParcelable<ContentReference>("data") ?: return
        loading.value = true
        collectResult(getMoviesByIdWithDownloadUseCase, MovieDetailRequest(reference.movieID, reference.epID), { detail ->
            loading.value = false
            // A null cover keeps the one already shown, while the tabs are replaced even when the
            // new value is null.
            detail?.first?.let { cover.value = it }
            tabs.value = detail?.second
        }, ::onFailure)
    }

    /** Asks the server for the download of the title on the cover (the download button). */
    fun requestDownload() {
        val item = cover.value ?: return
        collectResult(getDownloadUseCase, DownloadRequest(item.movieID, item.epID), { dao ->
            dao?.let { download.value = it }
        }, ::handleFailure)
    }

    fun toggleLike() {
        val item = cover.value ?: return
        // The request asks for the opposite of the stored state. The item itself changes only
        // after the server accepts it.
        val liked = !item.like
        collectResult(moviesActionUseCase, SetLikeRequest(item.movieID, liked), {
            item.like = liked
            like.value = liked
        }, { message, code ->
            like.value = item.like
            handleFailure(message, code)
        })
    }

    fun toggleMyList() {
        val item = cover.value ?: return
        val added = !item.myList
        collectResult(myListUseCase, SetMyListRequest(item.movieID, item.type, added), {
            item.setMyList(added)
            myList.value = item
        }, { message, code ->
            myList.value = item
            handleFailure(message, code)
        })
    }

    /** A download finished or stopped: the cover takes the title's stored download state. */
    fun downloadStateChanged() {
        val item = cover.value ?: return
        // The current cover goes in whole, and a null answer leaves it as it was.
        collectResult(refreshMoviesWithDownloadUseCase, item, { refreshed ->
            refreshed?.let { cover.value = it }
        }, ::handleFailure)
    }

    /** Shows the first page of an episodes tab, or the pages already loaded. */
    fun loadMovies(tab: MoviesTabItem?) {
        // Once tab is set, the argument is ignored, so a page that comes back shows every page
        // loaded so far instead of the first. With neither a kept tab nor an argument, nothing is
        // emitted.
        val shown = this.tab ?: tab?.let { copy(it, it.data) } ?: return
        this.tab = shown
        moviesPage.value = copy(shown, shown.data)
    }

    fun loadMore(cover: MoviesInfoCoverItem?) {
        val item = cover ?: return
        val shown = tab ?: return
        if (!shown.nextPage) return
        // A page that is not a number counts as 1, so both "1" and "abc" request page 2.
        val next = (shown.page.toIntOrNull() ?: 1) + 1
        val request = EpisodePageRequest(item.movieID, next.toString())
        // The movie id also goes as a Long, so it must be numeric; toLong throws otherwise.
        collectResult(getEpisodePageWithDownloadUseCase, Pair(request, item.movieID.toLong()), { page ->
            page?.let {
                // The new rows join the kept tab so a later loadMovies shows them, while
                // seriesMore carries only the new page for the adapter to append.
                shown.data.addAll(it.data)
                shown.page = it.page
                shown.nextPage = it.nextPage
                seriesMore.value = copy(it, it.data)
            }
        }, ::handleFailure)
    }

    /** Downloads the episode (the download button of its row). */
    fun handleItem(item: EpisodeItem, cover: MoviesInfoCoverItem) {
        // Takes the cover's movie id with the row's episode id. The answer goes to moviesDownload,
        // apart from the cover's download stream.
        collectResult(getDownloadUseCase, DownloadRequest(cover.movieID, item.data.epID), { dao ->
            dao?.let { moviesDownload.value = it }
        }, ::handleFailure)
    }

    /** A download finished or stopped: the episode rows take their stored download states. */
    fun updateDownloadState(cover: MoviesInfoCoverItem?, items: List<ListItem>) {
        val item = cover ?: return
        val shown = tab ?: return
        // Progress rows are dropped so that only episode rows are refreshed.
        val episodes = items.filter { it !is ProgressItem }
        collectResult(refreshEpisodeWithDownloadUseCase, Pair(item.movieID.toLong(), episodes), { list ->
            seriesRefresh.value = copy(shown, list.orEmpty())
        }, ::handleFailure)
    }

    /**
     * Used by init only, since the other actions never set loading and call handleFailure
     * directly.
     */
    private fun onFailure(message: String?, code: Int) {
        loading.value = false
        handleFailure(message, code)
    }

    // The adapters change the lists they are given, so each gets its own.
    private fun copy(tab: MoviesTabItem, data: List<ListItem>) =
        MoviesTabItem(tab.title, tab.type, data.toMutableList(), tab.page, tab.nextPage)
}
