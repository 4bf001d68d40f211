/*
 * Fetches the next page of one home genre section for a PageKeyedDataSource: invoke asks the
 * service for page key+1, maps any genres data into list items and passes them to the paging
 * callback. The section, the service and the error callback all come from the shared data source.
 * A failed result, or an exception while mapping or delivering, goes to the error callback instead
 * of the paging callback.
 */
package app.remote.repository

import android.util.Log
import app.tv.client.data.di.request.HomeGenresRequest
import app.tv.client.data.di.request.RequestHeaders
import app.model.home.MoviesSectionDao
import app.remote.toResult
import app.util.mapGenresData
import app.ui.base.item.ListItem
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope

class HomePageLoadAfter(
        private val dataSource: HomePageDataSource,
        private val loadParams: PageKeyedDataSource.LoadParams<Int>,
        private val pagingCallback: PageKeyedDataSource.LoadCallback<Int, ListItem>
) {

    suspend operator fun invoke() {
        val section = dataSource.section
        // The page is one past the loaded key and is sent as text, so key 2 requests page "3".
        val request = HomeGenresRequest(
                viewMoreId = java.lang.String.valueOf(section.genresId),
                page = java.lang.String.valueOf(loadParams.key + 1)
        )
        Log.d(CoroutineScope::class.java.simpleName, "loadAfter $request")
        toResult<MoviesSectionDao> { dataSource.service.getHomeGenres(request, RequestHeaders(), it) }
                .run {
                    try {
                        if (success) {
                            val list = data?.genresData?.let {
                                it.mapGenresData(section.genresImageType, section.imageSize)
                            } ?: arrayListOf()
                            val nextKey = loadParams.key + 1
                            // Hand over the page and its adjacent key unless the source was invalidated
                            pagingCallback.onResult(list, nextKey)
                        } else {
                            dataSource.errorCallback.onError(errorMessage)
                        }
                    } catch (e1: Exception) {
                        // Only failures inside the try reach here, because toResult runs before
                        // it.
                        dataSource.errorCallback.onError(e1.message)
                    }
                }
    }
}
