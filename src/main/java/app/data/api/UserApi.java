/*
 * Declares the account calls: login, checking login data, the login-page check with token save,
 * registration, reading and updating the profile, and logout. login and register both yield a
 * UserAccount, while updateProfile and logout yield only the shared status type. Every call is a
 * form POST with headers that resumes its Continuation with a Retrofit Response.
 */
package app.data.api;

import app.dao.status.AllStatusDao;
import app.session.dao.login.CheckLoginDao;
import app.session.dao.login.LoginProviderDao;

import app.tv.client.core.network.request.EmptyRequest;

import app.tv.client.data.model.account.UserAccount;
import app.tv.client.data.model.profile.ProfileResponse;

import app.tv.client.data.di.request.CheckDataLoginRequest;
import app.tv.client.data.di.request.LoginPageRequest;
import app.tv.client.data.di.request.LoginRequest;
import app.tv.client.data.di.request.RegisterRequest;
import app.tv.client.data.di.request.RequestHeaders;
import app.tv.client.data.di.request.UpdateProfileRequest;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * A login rejected with an HTTP error status does not throw; it returns an unsuccessful
     * Response whose body is null.
     */
    @POST("user/login")
    @FormUrlEncoded
    Object login(
            @FieldMap LoginRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<UserAccount>> cont
    );

    @POST("user/checkDataLogin")
    @FormUrlEncoded
    Object checkDataLogin(
            @FieldMap CheckDataLoginRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<LoginProviderDao>> cont
    );

    /**
     * This path has no user/ prefix, so it resolves against the base URL beside the user/
     * endpoints, not under them.
     */
    @POST("checkPageLoginAndSaveTokenFCM")
    @FormUrlEncoded
    Object loginPageAndSaveToken(
            @FieldMap LoginPageRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<CheckLoginDao>> cont
    );

    @POST("user/register")
    @FormUrlEncoded
    Object register(
            @FieldMap RegisterRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<UserAccount>> cont
    );

    @POST("user/profile")
    @FormUrlEncoded
    Object getProfile(
            @FieldMap EmptyRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<ProfileResponse>> cont
    );

    /**
     * updateProfile answers only with a status, so a caller that needs the stored values
     * afterwards must call getProfile again.
     */
    @POST("user/updateProfile")
    @FormUrlEncoded
    Object updateProfile(
            @FieldMap UpdateProfileRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AllStatusDao>> cont
    );

    @POST("user/logout")
    @FormUrlEncoded
    Object logout(
            @FieldMap EmptyRequest req,
            @HeaderMap RequestHeaders headers,
            Continuation<? super Response<AllStatusDao>> cont
    );
}
