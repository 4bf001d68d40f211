package app.remote.repository

import app.data.api.MovieApi
import app.download.dao.MoviesDownloadDao
import app.dao.status.AllStatusDao
import app.movie.playback.dao.MoviesPlayDao
import app.result.Result
import app.movie.MovieDetailDto
import app.movie.EpisodeDto
import app.data.request.DownloadRequest
import app.data.request.SetDownloadRequest
import app.data.request.EpisodePageRequest
import app.data.request.MovieDetailRequest
import app.data.request.PlayRequest
import app.data.request.RequestHeaders
import app.data.request.SetLikeRequest
import g.f.a.b.p1.c0

/**
 * Each method passes its form to the matching MovieApi call with a new RequestHeaders, so calls
 * never share a header object.
 */
class MoviesRepository(
    private val service: MovieApi
) {

    suspend fun getMoviesById(form: MovieDetailRequest): Result<MovieDetailDto> =
        c0.a(service.getMovieDetail(form, RequestHeaders()))

    suspend fun getEpisodePage(form: EpisodePageRequest): Result<EpisodeDto> =
        c0.a(service.getMovieEpisode(form, RequestHeaders()))

    /**
     * Reads download info as MoviesDownloadDao. setDownload changes state and returns only
     * AllStatusDao.
     */
    suspend fun getDownload(form: DownloadRequest): Result<MoviesDownloadDao> =
        c0.a(service.getDownloadInfo(form, RequestHeaders()))

    suspend fun getMoviesPlay(form: PlayRequest): Result<MoviesPlayDao> =
        c0.a(service.getPlay(form, RequestHeaders()))

    suspend fun setLike(form: SetLikeRequest): Result<AllStatusDao> =
        c0.a(service.setLike(form, RequestHeaders()))

    suspend fun setDownload(form: SetDownloadRequest): Result<AllStatusDao> =
        c0.a(service.setDownload(form, RequestHeaders()))

}
