/*
 * Wraps each movie call of MovieApi in toResult, so callers get a Result instead of the raw
 * response. Every method passes its request form through unchanged, builds a new RequestHeaders
 * per call, and forwards the value toResult hands its lambda as the last argument. Methods share
 * no state beyond the injected service, so they can be called in any order, but as suspend
 * functions only from a coroutine.
 */
package app.remote.repository

import app.data.api.MovieApi
import app.download.dao.MoviesDownloadDao
import app.dao.status.AllStatusDao
import app.movie.playback.dao.MoviesPlayDao
import app.result.Result
import app.tv.client.data.model.movie.MovieDetailDto
import app.tv.client.data.model.movie.EpisodeDto
import app.tv.client.data.di.request.DownloadRequest
import app.tv.client.data.di.request.DownloadRequest2
import app.tv.client.data.di.request.EpisodePageRequest
import app.tv.client.data.di.request.MovieDetailRequest
import app.tv.client.data.di.request.PlayRequest
import app.tv.client.data.di.request.RequestHeaders
import app.tv.client.data.di.request.SetLikeRequest
import app.remote.toResult

class MoviesRepository(
    private val service: MovieApi
) {

    suspend fun getMoviesById(form: MovieDetailRequest): Result<MovieDetailDto> =
        toResult { service.getMovieDetail(form, RequestHeaders(), it) }

    suspend fun getEpisodePage(form: EpisodePageRequest): Result<EpisodeDto> =
        toResult { service.getMovieEpisode(form, RequestHeaders(), it) }

    suspend fun getDownload(form: DownloadRequest): Result<MoviesDownloadDao> =
        toResult { service.getDownloadInfo(form, RequestHeaders(), it) }

    suspend fun getMoviesPlay(form: PlayRequest): Result<MoviesPlayDao> =
        toResult { service.getPlay(form, RequestHeaders(), it) }

    suspend fun setLike(form: SetLikeRequest): Result<AllStatusDao> =
        toResult { service.setLike(form, RequestHeaders(), it) }

    /**
     * Takes DownloadRequest2, not the DownloadRequest that getDownload uses, and like setLike
     * returns only an AllStatusDao.
     */
    suspend fun setDownload(form: DownloadRequest2): Result<AllStatusDao> =
        toResult { service.setDownload(form, RequestHeaders(), it) }

}
