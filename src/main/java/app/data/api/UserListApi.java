/*
 * Declares the saved-list calls: setMyList posts a change and gets back only a status, and
 * getMyList parses its reply as a list of Movie.
 */
package app.data.api;

import app.dao.status.AllStatusDao;

import app.tv.client.core.network.request.EmptyRequest;

import app.movies.Movie;

import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.SetMyListRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface UserListApi {
    @FormUrlEncoded
    @POST("user/setMyList")
    Object setMyList(
            @FieldMap SetMyListRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AllStatusDao>> cont
    );

    @FormUrlEncoded
    @POST("user/getMyList")
    Object getMyList(
            @FieldMap EmptyRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<List<Movie>>> cont
    );
}
