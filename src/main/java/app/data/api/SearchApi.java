package app.data.api;

import app.search.dao.SearchDao;

import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SearchRequest;

import retrofit2.Response;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SearchApi {
    /**
     * The endpoint string "searchV2" carries a version that the method name does not.
     */
    @POST("searchV2")
    @retrofit2.http.FormUrlEncoded
    Object search(
            @retrofit2.http.FieldMap SearchRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<SearchDao>> cont
    );
}
