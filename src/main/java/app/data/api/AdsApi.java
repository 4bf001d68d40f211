package app.data.api;

import app.ad.dao.AdDao;
import app.ad.dao.AdLiveTvDao;
import app.dao.status.AllStatusDao;

import app.tv.client.core.network.request.EmptyRequest;

import app.tv.client.data.di.request.AdLogRequest;
import app.tv.client.data.di.request.AdsPopupRequest;
import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SaveAdsPlayerLogRequest;

import s.c0;
import s.k0.i_2;
import s.k0.m_2;

/**
 * Every call sends a request object and RequestHeaders under the endpoint string given in the
 * annotation. Results are declared as c0 of the listed type.
 */
public interface AdsApi {
    @m_2("adsPopup")
    @s.k0.d_2
    Object getAdsPopup(
            @s.k0.c AdsPopupRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AdDao>> cont
    );

    /**
     * getAdsLiveTv sends an EmptyRequest, so only the headers differ between calls.
     */
    @m_2("adsLiveTv")
    @s.k0.d_2
    Object getAdsLiveTv(
            @s.k0.c EmptyRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AdLiveTvDao>> cont
    );

    /**
     * saveLogAdsLiveTv and saveLogAdsPopup share AdLogRequest, while saveLogAdsPlayer takes
     * SaveAdsPlayerLogRequest. All three answer with AllStatusDao.
     */
    @m_2("saveLogAdsLiveTv")
    @s.k0.d_2
    Object saveLogAdsLiveTv(
            @s.k0.c AdLogRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AllStatusDao>> cont
    );

    @m_2("saveLogAdsPlayer")
    @s.k0.d_2
    Object saveLogAdsPlayer(
            @s.k0.c SaveAdsPlayerLogRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AllStatusDao>> cont
    );

    @m_2("saveLogAdsPopup")
    @s.k0.d_2
    Object saveLogAdsPopup(
            @s.k0.c AdLogRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AllStatusDao>> cont
    );
}
