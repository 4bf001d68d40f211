/*
 * Loads the home screen and publishes its results through single-event LiveData. loadHome fetches
 * everything in one call, turns banners into BannerItem or BannerMoviesItem and turns sections
 * into MoviesSectionItem. getMoviesPage builds a paged list for one section and sends its load
 * failures through pageRequest to showError. toggleItem sends a banner's my-list state and emits
 * that item with its position.
 */
package app.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.result.PagedListResponse
import app.result.SingleEventLiveData
import app.ui.base.BaseViewModel
import app.di.definitions.HomeAllBinding
import app.domain.movies.download.GetMoviesPageUseCase
import app.di.definitions.mylist.MyListBinding
import app.model.home.item.BannerItem
import app.model.home.item.BannerMoviesItem
import app.model.home.item.MoviesSectionItem
import app.tv.client.data.di.request.SetMyListRequest
import app.remote.repository.MoviesPageDataSourceFactory
import app.ui.base.item.ListItem
import app.util.collectResult
import app.util.mapGenresData
import kotlinx.coroutines.runBlocking

class HomeViewModel(
    private val homeAllUseCase: HomeAllBinding,
    private val homePageUseCase: GetMoviesPageUseCase,
    private val myListUseCase: MyListBinding
) : BaseViewModel() {

    private val bannersLiveData = SingleEventLiveData<List<ListItem>>()
    private val homeItemsLiveData = SingleEventLiveData<List<MoviesSectionItem>>()
    private val pageRequest = MediatorLiveData<List<ListItem>>()
    private val itemToggleEvent = SingleEventLiveData<Pair<BannerMoviesItem, Int>>()

    /**
     * If sectionItem is null, liveDataResponse never gets a value, so the returned LiveData emits
     * nothing. With a page size and initial load hint of 1, each load asks the factory for one
     * page.
     */
    fun getMoviesPage(sectionItem: MoviesSectionItem?): LiveData<PagedList<ListItem>> {
        var liveDataResponse = MutableLiveData<PagedListResponse<ListItem>>()
        runBlocking {
            if (sectionItem != null) {
                var source = MoviesPageDataSourceFactory(sectionItem, homePageUseCase.repository.service)
                // Setting value directly, rather than posting it, requires the caller to be on the
                // main thread.
                liveDataResponse.value = PagedListResponse(
                    LivePagedListBuilder(source, PagedList.Config.Builder()
                        .setPageSize(1)
                        .setInitialLoadSizeHint(1)
                        .setEnablePlaceholders(false)
                        .build()
                    ).build(),
                    Transformations.switchMap(source.source) {
                        // switchMap follows the latest value emitted by source.source, so the
                        // error stream moves to each new data source the factory emits.
                        it.errorResponse
                    }
                )
            }
        }

        // Nothing ever sets a value on pageRequest itself; this source only forwards failure
        // messages to showError, and only while something observes pageRequest. Each call to this
        // method adds one more source.
        pageRequest.addSource(Transformations.switchMap(liveDataResponse) { it.failure }) { msg ->
            showError(msg)
        }

        // The screen receives only the paged list; the failure half of the response goes through
        // pageRequest.
        return Transformations.switchMap(liveDataResponse) { it.pagedList }
    }

    /**
     * The request sends item.myList as it stands when called.
     */
    fun toggleItem(item: BannerMoviesItem, position: Int) {
        collectResult(
            myListUseCase,
            SetMyListRequest(
                movieId = item.movieId,
                contentType = item.type,
                myList = item.myList
            ), {
                // Emitting the same item and position lets the screen redraw just that row.
                itemToggleEvent.value = item to position
            }, onError = { message, code ->
                showError(message)
                // Undo the local toggle since the request failed
                item.myList = !item.myList
                itemToggleEvent.value = item to position
            })
    }

    fun getHomeItems(): SingleEventLiveData<List<MoviesSectionItem>> {
        return homeItemsLiveData
    }

    /**
     * Loading is cleared only on the success path, after the results are posted, and a null result
     * still clears it. Failures go to handleFailure instead.
     */
    fun loadHome() {
        setLoading(true)
        collectResult(homeAllUseCase, Unit, onSuccess = { result ->
            if (result != null) {
                // postValue lets this callback run off the main thread; observers receive the
                // value later on the main thread.
                bannersLiveData.postValue(result.banners.map { banner ->
                    if (banner.type != "movie") {
                        BannerItem(
                            banner.bannerId,
                            banner.type,
                            banner.title,
                            banner.detail,
                            banner.movieId,
                            banner.thumbnail,
                            banner.maturityRating,
                            banner.myList,
                            banner.linkUrl
                        )
                    } else {
                        BannerMoviesItem(
                            banner.bannerId,
                            banner.type,
                            banner.title,
                            banner.detail,
                            banner.movieId,
                            banner.thumbnail,
                            banner.maturityRating,
                            banner.myList,
                            banner.linkUrl
                        )
                    }
                })

                result.lists.map {
                    MoviesSectionItem(
                        it.genresId,
                        it.genresImageType,
                        it.genresTitle,
                        it.nextPage,
                        it.page,
                        it.imageSize,
                        it.genresData
                            .mapGenresData(it.genresImageType, it.imageSize)
                    )
                }.filter {
                    // Sections whose mapped genresData is null or empty are dropped. For example,
                    // three lists with one empty list post two sections.
                    it.genresData != null && it.genresData?.isNotEmpty() == true
                }.apply {
                    homeItemsLiveData.postValue(this)
                }
            }

            setLoading(false)
        }, onError = { message, code ->
            handleFailure(message, code)
        })
    }

    /** Observed by the screen, so that page-load errors reach showError. */
    fun getPageRequest(): LiveData<List<ListItem>> = pageRequest

    /**
     * Holds the banners mapped in loadHome.
     */
    fun getBanners(): SingleEventLiveData<List<ListItem>> {
        return bannersLiveData
    }

    /**
     * Emits the toggled item with its position after a request succeeds or fails.
     */
    fun getItemToggleEvent(): SingleEventLiveData<Pair<BannerMoviesItem, Int>> {
        return itemToggleEvent
    }
}
