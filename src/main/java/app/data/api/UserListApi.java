package app.data.api;

import app.dao.status.AllStatusDao;

import app.tv.client.core.network.request.EmptyRequest;

import app.movies.Movie;

import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SetMyListRequest;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * setMyList answers with AllStatusDao only. The list itself comes from getMyList, which sends an
 * EmptyRequest.
 */
public interface UserListApi {
    @retrofit2.http.FormUrlEncoded
    @POST("user/setMyList")
    Object setMyList(
            @retrofit2.http.FieldMap SetMyListRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<AllStatusDao>> cont
    );

    @retrofit2.http.FormUrlEncoded
    @POST("user/getMyList")
    Object getMyList(
            @retrofit2.http.FieldMap EmptyRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<List<Movie>>> cont
    );
}
