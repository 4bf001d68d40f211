/*
 * Declares the movie calls for playback, detail, episode pages, download lookup and recording, and
 * liking. Each is a form POST built from a request map plus RequestHeaders, resumed through the
 * Continuation with a Retrofit Response. An HTTP error status therefore comes back as an
 * unsuccessful Response whose body is null, while network failures still throw.
 */
package app.data.api;

import app.download.dao.MoviesDownloadDao;
import app.movie.playback.dao.MoviesPlayDao;
import app.dao.status.AllStatusDao;

import app.tv.client.data.model.movie.EpisodeDto;
import app.tv.client.data.model.movie.MovieDetailDto;

import app.tv.client.data.di.request.DownloadRequest;
import app.tv.client.data.di.request.DownloadRequest2;
import app.tv.client.data.di.request.EpisodePageRequest;
import app.tv.client.data.di.request.MovieDetailRequest;
import app.tv.client.data.di.request.PlayRequest;
import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SetLikeRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface MovieApi {
    @POST("movie/get_play")
    @FormUrlEncoded
    Object getPlay(
            @FieldMap PlayRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<MoviesPlayDao>> cont
    );

    @POST("movie/detail")
    @FormUrlEncoded
    Object getMovieDetail(
            @FieldMap MovieDetailRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<MovieDetailDto>> cont
    );

    @POST("movie/episode")
    @FormUrlEncoded
    Object getMovieEpisode(
            @FieldMap EpisodePageRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<EpisodeDto>> cont
    );

    /**
     * Downloads are read with DownloadRequest but recorded through setDownload with a separate
     * type, DownloadRequest2, so the two requests are not interchangeable.
     */
    @POST("movie/getDownload")
    @FormUrlEncoded
    Object getDownloadInfo(
            @FieldMap DownloadRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<MoviesDownloadDao>> cont
    );

    @POST("movie/setDownload")
    @FormUrlEncoded
    Object setDownload(
            @FieldMap DownloadRequest2 req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AllStatusDao>> cont
    );

    /**
     * Like setDownload, this returns only the status type, so the caller learns the outcome from
     * that status and the HTTP code rather than from updated data.
     */
    @POST("movie/setLike")
    @FormUrlEncoded
    Object setLike(
            @FieldMap SetLikeRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AllStatusDao>> cont
    );
}
