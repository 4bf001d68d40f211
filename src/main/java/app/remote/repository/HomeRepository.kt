/*
 * Wraps the home API calls into Results: the home index, the movie and series section lists, and
 * one paged genre section. The first three build a HomeRequest that differs only in its type
 * string, paired with the logged-in value read from the AccountSession instance at call time.
 * Every call sends fresh RequestHeaders.
 */
package app.remote.repository

import app.result.Result
import app.model.home.MoviesHomeDao
import app.model.home.MoviesSectionDao
import app.session.dao.AccountSession
import app.data.api.HomeApi
import app.tv.client.data.di.request.HomeGenresRequest
import app.tv.client.data.di.request.HomeRequest
import app.tv.client.data.di.request.RequestHeaders
import app.remote.toResult

class HomeRepository(val service: HomeApi) {

    suspend fun getHomeAll(): Result<MoviesHomeDao> {
        val request = HomeRequest("index", AccountSession.companion.getInstance().loggedInValue)
        return toResult { service.getHome(request, RequestHeaders(), it) }
    }

    suspend fun getMoviesAll(): Result<List<MoviesSectionDao>> {
        val request = HomeRequest("movie", AccountSession.companion.getInstance().loggedInValue)
        return toResult { service.getHomeList(request, RequestHeaders(), it) }
    }

    suspend fun getSeriesAll(): Result<List<MoviesSectionDao>> {
        val request = HomeRequest("series", AccountSession.companion.getInstance().loggedInValue)
        return toResult { service.getHomeList(request, RequestHeaders(), it) }
    }

    /**
     * Unlike the other calls, this one takes a ready HomeGenresRequest, so the caller chooses the
     * section and the page.
     */
    suspend fun getMoviesPage(request: HomeGenresRequest): Result<MoviesSectionDao> {
        return toResult { service.getHomeGenres(request, RequestHeaders(), it) }
    }
}
