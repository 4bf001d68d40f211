package app.data.api;

import app.ad.dao.AdDao;
import app.ad.dao.AdLiveTvDao;
import app.dao.status.AllStatusDao;

import app.tv.client.core.network.request.EmptyRequest;

import app.tv.client.data.di.request.AdLogRequest;
import app.tv.client.data.di.request.AdsPopupRequest;
import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SaveAdsPlayerLogRequest;

import retrofit2.Response;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every call sends a request object and RequestHeaders under the endpoint string given in the
 * annotation. Results are declared as c0 of the listed type.
 */
public interface AdsApi {
    @POST("adsPopup")
    @retrofit2.http.FormUrlEncoded
    Object getAdsPopup(
            @retrofit2.http.FieldMap AdsPopupRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<AdDao>> cont
    );

    /**
     * getAdsLiveTv sends an EmptyRequest, so only the headers differ between calls.
     */
    @POST("adsLiveTv")
    @retrofit2.http.FormUrlEncoded
    Object getAdsLiveTv(
            @retrofit2.http.FieldMap EmptyRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<AdLiveTvDao>> cont
    );

    /**
     * saveLogAdsLiveTv and saveLogAdsPopup share AdLogRequest, while saveLogAdsPlayer takes
     * SaveAdsPlayerLogRequest. All three answer with AllStatusDao.
     */
    @POST("saveLogAdsLiveTv")
    @retrofit2.http.FormUrlEncoded
    Object saveLogAdsLiveTv(
            @retrofit2.http.FieldMap AdLogRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<AllStatusDao>> cont
    );

    @POST("saveLogAdsPlayer")
    @retrofit2.http.FormUrlEncoded
    Object saveLogAdsPlayer(
            @retrofit2.http.FieldMap SaveAdsPlayerLogRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<AllStatusDao>> cont
    );

    @POST("saveLogAdsPopup")
    @retrofit2.http.FormUrlEncoded
    Object saveLogAdsPopup(
            @retrofit2.http.FieldMap AdLogRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<AllStatusDao>> cont
    );
}
