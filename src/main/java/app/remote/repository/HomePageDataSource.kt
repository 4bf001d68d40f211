/*
 * Hands one home section to the paging library. Later pages load synchronously on the paging
 * thread, and their failures reach observers of errorResponse.
 */
package app.remote.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.data.api.HomeApi
import app.model.home.item.MoviesSectionItem
import app.ui.base.item.ListItem
import kotlinx.coroutines.runBlocking

/**
 * The pages of one home section: the first came with the home feed, the next ones come from
 * home/genres (HomePageLoadAfter). Keys are page numbers; a failed page goes to errorResponse.
 */
class HomePageDataSource(
    val section: MoviesSectionItem,
    val service: HomeApi
) : PageKeyedDataSource<Int, ListItem>() {

    val errorResponse = MutableLiveData<String>()

    /**
     * Uses postValue because loadAfter runs off the main thread.
     */
    val errorCallback = ErrorCallback { errorResponse.postValue(it) }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ListItem>) {
        // The next key is section.page as given, 1 when that is not a number, or null when there
        // is no next page, which ends paging. For example, page "2" with nextPage true passes 2 to
        // loadAfter.
        callback.onResult(section.genresData, null, if (section.nextPage) section.page.toIntOrNull() ?: 1 else null)
    }

    /**
     * Never called, because the first page gives no previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {
    }

    /** Runs on the paging library's background thread. */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {
        try {
            // runBlocking holds this thread until HomePageLoadAfter returns, and any exception it
            // throws lands in the catch.
            runBlocking { HomePageLoadAfter(this@HomePageDataSource, params, callback)() }
        } catch (e: Exception) {
            errorCallback.onError(e.message)
        }
    }

    fun interface ErrorCallback {
        fun onError(message: String?)
    }
}
