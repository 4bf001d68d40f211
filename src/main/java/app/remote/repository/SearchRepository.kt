/*
 * Runs a search through SearchApi, passing the form unchanged with fresh RequestHeaders and
 * returning toResult's Result of SearchDao.
 */
package app.remote.repository

import app.data.api.SearchApi
import app.result.Result
import app.search.dao.SearchDao
import app.tv.client.data.di.request.RequestHeaders
import app.tv.client.data.di.request.SearchRequest
import app.remote.toResult

class SearchRepository(
    private val service: SearchApi
) {

    suspend fun getSearch(form: SearchRequest): Result<SearchDao> =
        toResult { service.search(form, RequestHeaders(), it) }

}
