/*
 * Declares the home-screen calls: two reads of the home endpoint and one genre-section read. Each
 * is a form POST with headers whose result arrives through the Continuation as a Retrofit
 * Response.
 */
package app.data.api;

import app.model.home.MoviesHomeDao;
import app.model.home.MoviesSectionDao;

import java.util.List;

import app.tv.client.data.di.request.HomeGenresRequest;
import app.tv.client.data.di.request.HomeRequest;
import app.tv.client.data.di.request.RequestHeaders;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HomeApi {
    @POST("home")
    @FormUrlEncoded
    Object getHome(
            @FieldMap HomeRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<MoviesHomeDao>> cont
    );

    /**
     * Posts to the same path as getHome but asks the converter to read the body as a list of
     * sections, so callers choose between the two methods by the shape the server returns.
     */
    @POST("home")
    @FormUrlEncoded
    Object getHomeList(
            @FieldMap HomeRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<List<MoviesSectionDao>>> cont
    );

    @POST("home/genres")
    @FormUrlEncoded
    Object getHomeGenres(
            @FieldMap HomeGenresRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<MoviesSectionDao>> cont
    );
}
