/*
 * Declares the ad endpoints as Retrofit suspend calls. Each method posts a form body built from
 * its request map, adds the header map, and resumes the Continuation with the parsed Response. Two
 * calls fetch popup and live-TV ads, and three post logs that all answer with the shared status
 * type.
 */
package app.data.api;

import app.ad.dao.AdDao;
import app.ad.dao.AdLiveTvDao;
import app.dao.status.AllStatusDao;

import app.tv.client.core.network.request.EmptyRequest;

import app.tv.client.data.di.request.AdLogRequest;
import app.tv.client.data.di.request.AdsPopupRequest;
import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SaveAdsPlayerLogRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Every call sends a request object and RequestHeaders under the endpoint string given in the
 * annotation. Results are declared as Response of the listed type.
 */
public interface AdsApi {
    /**
     * Retrofit rejects a null field map, and a null key or value inside it, so every request field
     * must be set before the call.
     */
    @POST("adsPopup")
    @FormUrlEncoded
    Object getAdsPopup(
            @FieldMap AdsPopupRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AdDao>> cont
    );

    @POST("adsLiveTv")
    @FormUrlEncoded
    Object getAdsLiveTv(
            @FieldMap EmptyRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AdLiveTvDao>> cont
    );

    /**
     * saveLogAdsLiveTv and saveLogAdsPopup take the same AdLogRequest and differ only in path, so
     * one log object fits either call.
     */
    @POST("saveLogAdsLiveTv")
    @FormUrlEncoded
    Object saveLogAdsLiveTv(
            @FieldMap AdLogRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AllStatusDao>> cont
    );

    @POST("saveLogAdsPlayer")
    @FormUrlEncoded
    Object saveLogAdsPlayer(
            @FieldMap SaveAdsPlayerLogRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AllStatusDao>> cont
    );

    @POST("saveLogAdsPopup")
    @FormUrlEncoded
    Object saveLogAdsPopup(
            @FieldMap AdLogRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AllStatusDao>> cont
    );
}
