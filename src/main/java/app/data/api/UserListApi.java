package app.data.api;

import app.dao.status.AllStatusDao;

import app.tv.client.core.network.request.EmptyRequest;

import app.tv.client.data.model.movie.Movie;

import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SetMyListRequest;

import java.util.List;

import s.c0;
import s.k0.i_2;
import s.k0.m_2;

/**
 * setMyList answers with AllStatusDao only. The list itself comes from getMyList, which sends an
 * EmptyRequest.
 */
public interface UserListApi {
    @s.k0.d_2
    @m_2("user/setMyList")
    Object setMyList(
            @s.k0.c SetMyListRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AllStatusDao>> cont
    );

    @s.k0.d_2
    @m_2("user/getMyList")
    Object getMyList(
            @s.k0.c EmptyRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<List<Movie>>> cont
    );
}
