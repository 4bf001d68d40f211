package app.remote.repository

import app.result.Result
import app.model.home.MoviesHomeDao
import app.model.home.MoviesSectionDao
import app.session.dao.AccountSession
import app.data.api.HomeApi
import app.video.client.source.remote.request.HomeGenresRequest
import app.video.client.source.remote.request.HomeRequest
import app.video.client.source.remote.request.RequestHeaders
import g.f.a.b.p1.c0

class HomeRepository(private val service: HomeApi) {

    /**
     * Reads the session's logged-in value at call time, so each call reflects the current login
     * state.
     */
    suspend fun getHomeAll(): Result<MoviesHomeDao> {
        val request = HomeRequest("index", AccountSession.getInstance().loggedInValue)
        return c0.a(service.getHome(request, RequestHeaders()))
    }

    suspend fun getMoviesAll(): Result<List<MoviesSectionDao>> {
        // Movies and series share getHomeList and differ only by the type string.
        val request = HomeRequest("movie", AccountSession.getInstance().loggedInValue)
        return c0.a(service.getHomeList(request))
    }

    suspend fun getSeriesAll(): Result<List<MoviesSectionDao>> {
        val request = HomeRequest("series", AccountSession.getInstance().loggedInValue)
        return c0.a(service.getHomeList(request))
    }

    /**
     * The caller supplies the genre and page in the request.
     */
    suspend fun getMoviesPage(request: HomeGenresRequest): Result<MoviesSectionDao> {
        return c0.a(service.getHomeGenres(request))
    }
}
