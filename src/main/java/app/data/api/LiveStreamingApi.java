/*
 * Declares one call that form-posts its request with the headers to the live streaming path and
 * returns a LiveStream inside a Retrofit Response.
 */
package app.data.api;

import app.tv.client.core.network.request.EmptyRequest;

import app.tv.client.data.model.live.LiveStream;

import app.tv.client.data.di.request.RequestHeaders;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LiveStreamingApi {
    @POST("live_streaming")
    @FormUrlEncoded
    Object getLiveStreaming(
            @FieldMap EmptyRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<LiveStream>> cont
    );
}
