package app.remote.repository

import android.util.Log
import app.tv.client.data.di.request.HomeGenresRequest
import app.tv.client.data.di.request.RequestHeaders
import d.a.b0
import app.remote.toResult

class HomePageLoadAfter(
        private val dataSource: HomePageDataSource,
        private val loadParams: j.s.g_2.e<Int>,
        private val pagingCallback: j.s.g_2.a<Int, Any>
) {

    /**
     * Both the request page and the key handed to the callback are one past loadParams.a; for
     * example, key 2 requests page "3" and reports next key 3.
     */
    suspend operator fun invoke() {
        val section = dataSource.section
        val request = HomeGenresRequest(
                viewMoreId = java.lang.String.valueOf(section.genresId),
                page = java.lang.String.valueOf(loadParams.a + 1)
        )
        Log.d(b0::class.java.simpleName, "loadAfter $request")
        // Only the result handling below is inside try; an exception from the network call itself
        // propagates to the caller rather than reaching errorCallback.
        toResult { dataSource.service.getHomeGenres(request, RequestHeaders(), it) }
                .run {
                    try {
                        if (success) {
                            val list = data?.genresData?.let {
                                c0.a(it, section.genresImageType, section.imageSize)
                            } ?: arrayListOf()
                            val nextKey = loadParams.a + 1
                            @Suppress("UNCHECKED_CAST")
                            val callback = pagingCallback as j.s.g_2.b<Int, Any>
                            // Hand over the page and its adjacent key unless the source was invalidated
                            if (!callback.a.a()) {
                                if (callback.a.a == 1) {
                                    callback.b.a(nextKey)
                                } else {
                                    callback.b.b(nextKey)
                                }
                                callback.a.a(j.s.h(list, 0, 0, 0))
                            }
                        } else {
                            // On failure nothing is handed to the callback, so no page is
                            // delivered.
                            dataSource.errorCallback.onError(errorMessage)
                        }
                    } catch (e1: Exception) {
                        dataSource.errorCallback.onError(e1.message)
                    }
                }
    }
}
