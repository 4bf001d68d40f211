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

import s.c0;
import s.k0.i_2;
import s.k0.m_2;

/**
 * Endpoint strings here mix snake_case and camelCase, as in "get_play" and "getDownload", and are
 * kept exactly as written.
 */
public interface MovieApi {
    @m_2("movie/get_play")
    @s.k0.d_2
    Object getPlay(
            @s.k0.c PlayRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<MoviesPlayDao>> cont
    );

    @m_2("movie/detail")
    @s.k0.d_2
    Object getMovieDetail(
            @s.k0.c MovieDetailRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<MovieDetailDto>> cont
    );

    @m_2("movie/episode")
    @s.k0.d_2
    Object getMovieEpisode(
            @s.k0.c EpisodePageRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<EpisodeDto>> cont
    );

    /**
     * Reads with DownloadRequest, while setDownload below writes with DownloadRequest2. The
     * signatures fix these types, so the two requests cannot stand in for each other.
     */
    @m_2("movie/getDownload")
    @s.k0.d_2
    Object getDownloadInfo(
            @s.k0.c DownloadRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<MoviesDownloadDao>> cont
    );

    @m_2("movie/setDownload")
    @s.k0.d_2
    Object setDownload(
            @s.k0.c DownloadRequest2 req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AllStatusDao>> cont
    );

    /**
     * setDownload and setLike both answer with AllStatusDao only, not with updated movie data.
     */
    @m_2("movie/setLike")
    @s.k0.d_2
    Object setLike(
            @s.k0.c SetLikeRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AllStatusDao>> cont
    );
}
