package app.remote.repository

import app.data.api.UserListApi
import app.dao.status.AllStatusDao
import app.result.Result
import app.ui.base.request.EmptyRequest
import app.movie.Movie
import app.data.request.RequestHeaders
import app.data.request.SetMyListRequest
import g.f.a.b.p1.c0

class MyListRepository(
    private val service: UserListApi
) {

    /**
     * getMyList takes no input, so an EmptyRequest fills the request argument that UserListApi
     * expects.
     */
    suspend fun getMyList(): Result<List<Movie>> =
        c0.a(service.getMyList(EmptyRequest(), RequestHeaders()))

    suspend fun setMyList(form: SetMyListRequest): Result<AllStatusDao> =
        c0.a(service.setMyList(form, RequestHeaders()))

}
