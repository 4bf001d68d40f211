/*
 * Reads and sets the list served by UserListApi, wrapping each call in toResult with fresh
 * RequestHeaders.
 */
package app.remote.repository

import app.data.api.UserListApi
import app.dao.status.AllStatusDao
import app.result.Result
import app.tv.client.core.network.request.EmptyRequest
import app.movies.Movie
import app.tv.client.data.di.request.RequestHeaders
import app.tv.client.data.di.request.SetMyListRequest
import app.remote.toResult

class MyListRepository(
    private val service: UserListApi
) {

    /**
     * Takes no input, so it sends an EmptyRequest as the form.
     */
    suspend fun getMyList(): Result<List<Movie>> =
        toResult { service.getMyList(EmptyRequest(), RequestHeaders(), it) }

    suspend fun setMyList(form: SetMyListRequest): Result<AllStatusDao> =
        toResult { service.setMyList(form, RequestHeaders(), it) }

}
