package app.data.api;

import app.model.home.MoviesHomeDao;
import app.model.home.MoviesSectionDao;

import java.util.List;

import app.tv.client.data.di.request.HomeGenresRequest;
import app.tv.client.data.di.request.HomeRequest;
import app.tv.client.data.di.request.RequestHeaders;

import s.c0;
import s.k0.i_2;
import s.k0.m_2;

public interface HomeApi {
    @m_2("home")
    @s.k0.d_2
    Object getHome(
            @s.k0.c HomeRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<MoviesHomeDao>> cont
    );

    /**
     * Uses the same "home" string as getHome. Only the declared result differs: a List of
     * MoviesSectionDao instead of a single MoviesHomeDao.
     */
    @m_2("home")
    @s.k0.d_2
    Object getHomeList(
            @s.k0.c HomeRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<List<MoviesSectionDao>>> cont
    );

    @m_2("home/genres")
    @s.k0.d_2
    Object getHomeGenres(
            @s.k0.c HomeGenresRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<MoviesSectionDao>> cont
    );
}
