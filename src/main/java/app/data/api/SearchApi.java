package app.data.api;

import app.search.dao.SearchDao;

import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SearchRequest;

import s.c0;
import s.k0.i_2;
import s.k0.m_2;

public interface SearchApi {
    /**
     * The endpoint string "searchV2" carries a version that the method name does not.
     */
    @m_2("searchV2")
    @s.k0.d_2
    Object search(
            @s.k0.c SearchRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<SearchDao>> cont
    );
}
