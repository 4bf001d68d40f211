package app.remote.repository

import app.data.api.SearchApi
import app.result.Result
import app.search.dao.SearchDao
import app.data.request.RequestHeaders
import app.data.request.SearchRequest
import g.f.a.b.p1.c0

class SearchRepository(
    private val service: SearchApi
) {

    /**
     * A new RequestHeaders is built for every search. This must be called from a coroutine.
     */
    suspend fun getSearch(form: SearchRequest): Result<SearchDao> =
        c0.a(service.search(form, RequestHeaders()))

}
