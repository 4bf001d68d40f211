/*
 * Drives the movies and TV programs genre pages. HomeTabsViewModel loads the sections as tabs, and
 * HomeSharedViewModel keeps them by position for the pages. MoviesPageViewModel shows one section
 * and fetches more of it. A page's rows can be copied back with toPage and stored with savePage,
 * so that selectedPage later returns them.
 */
package app.home.movies

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.movies.download.GetMoviesAllUseCase
import app.domain.movies.download.GetMoviesPageUseCase
import app.domain.movies.download.GetSeriesAllUseCase
import app.model.home.item.MoviesSectionItem
import app.tv.client.data.di.request.HomeGenresRequest
import app.ui.base.BaseViewModel
import app.ui.base.UseCase
import app.ui.base.item.ListItem
import app.ui.base.item.ProgressItem
import app.util.collectResult

/** One genre tab of the movies / TV programs pages, with the titles loaded so far. */
class HomeTab(val title: String, var section: MoviesSectionItem)

/**
 * The genre tabs of the movies ("movie") or TV programs (any other type) pages (home, type
 * "movie" / "series").
 */
class HomeTabsViewModel(
    private val moviesAllUseCase: GetMoviesAllUseCase,
    private val seriesAllUseCase: GetSeriesAllUseCase
) : BaseViewModel() {

    val tabs = MutableLiveData<List<HomeTab>?>()

    fun loadTabs(type: String?) {
        // Any type other than "movie", null included, loads series.
        val useCase: UseCase<Unit, List<MoviesSectionItem>?> = if (type == "movie") moviesAllUseCase else seriesAllUseCase
        setLoading(true)
        collectResult(useCase, Unit, { sections ->
            setLoading(false)
            // A null answer sets the tabs to null.
            tabs.value = sections?.map { HomeTab(it.genresTitle, it) }
        }, ::handleFailure)
    }
}

/** The tabs shared by HomeTabsFragment and its pages (MoviesPageFragment), by position. */
class HomeSharedViewModel : ViewModel() {

    private var tabs: List<HomeTab> = emptyList()

    fun setTabs(tabs: List<HomeTab>) {
        this.tabs = tabs
    }

    fun selectedPage(position: Int): MoviesSectionItem? = tabs.getOrNull(position)?.section

    fun savePage(page: MoviesSectionItem?, position: Int) {
        // A null page, or a position outside the tabs, is ignored.
        if (page != null) tabs.getOrNull(position)?.section = page
    }
}

/**
 * One genre tab's grid: its first page, then the next pages (home/genres) as the grid scrolls.
 */
class MoviesPageViewModel(private val moviesPageUseCase: GetMoviesPageUseCase) : BaseViewModel() {

    val pageData = MutableLiveData<MoviesSectionItem?>()
    val loadMoreData = MutableLiveData<MoviesSectionItem?>()
    private var section: MoviesSectionItem? = null

    fun loadPage(page: MoviesSectionItem?) {
        section = page
        pageData.value = page
    }

    fun reload() {
        // Refetches page 1 into pageData; before loadPage it does nothing.
        section?.let { request(it, 1, pageData) }
    }

    fun loadMore() {
        // Example: page "2" requests page 3, and a page that is not a number requests page 2.
        section?.let { request(it, (it.page.toIntOrNull() ?: 1) + 1, loadMoreData) }
    }

    /** The section as shown: the given rows without the progress row. */
    fun toPage(items: List<ListItem>): MoviesSectionItem? = section?.let {
        // Its page and nextPage are the latest fetched.
        MoviesSectionItem(it.genresId, it.genresImageType, it.genresTitle, it.nextPage, it.page, it.imageSize,
            items.filter { item -> item !is ProgressItem }.toMutableList())
    }

    private fun request(current: MoviesSectionItem, page: Int, target: MutableLiveData<MoviesSectionItem?>) {
        collectResult(moviesPageUseCase, HomeGenresRequest(current.genresId.toString(), page.toString()), { result ->
            result?.let {
                // These values are written into the same section object that loadPage stored, so
                // the next loadMore counts from the page just fetched; a null answer leaves them
                // as they were.
                current.page = it.page
                current.nextPage = it.nextPage
            }
            target.value = result
        }, ::handleFailure)
    }
}
