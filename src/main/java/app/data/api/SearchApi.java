/*
 * Declares the search call: the SearchRequest fields are form-posted with the headers to searchV2,
 * and the reply is parsed into SearchDao.
 */
package app.data.api;

import app.search.dao.SearchDao;

import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SearchRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SearchApi {
    @POST("searchV2")
    @FormUrlEncoded
    Object search(
            @FieldMap SearchRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<SearchDao>> cont
    );
}
