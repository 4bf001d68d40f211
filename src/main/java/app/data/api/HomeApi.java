package app.data.api;

import app.model.home.MoviesHomeDao;
import app.model.home.MoviesSectionDao;

import java.util.List;

import app.tv.client.data.di.request.HomeGenresRequest;
import app.tv.client.data.di.request.HomeRequest;
import app.tv.client.data.di.request.RequestHeaders;

import retrofit2.Response;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HomeApi {
    @POST("home")
    @retrofit2.http.FormUrlEncoded
    Object getHome(
            @retrofit2.http.FieldMap HomeRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<MoviesHomeDao>> cont
    );

    /**
     * Uses the same "home" string as getHome. Only the declared result differs: a List of
     * MoviesSectionDao instead of a single MoviesHomeDao.
     */
    @POST("home")
    @retrofit2.http.FormUrlEncoded
    Object getHomeList(
            @retrofit2.http.FieldMap HomeRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<List<MoviesSectionDao>>> cont
    );

    @POST("home/genres")
    @retrofit2.http.FormUrlEncoded
    Object getHomeGenres(
            @retrofit2.http.FieldMap HomeGenresRequest req,
            @HeaderMap RequestHeaders headers,
            kotlin.coroutines.Continuation<? super Response<MoviesSectionDao>> cont
    );
}
