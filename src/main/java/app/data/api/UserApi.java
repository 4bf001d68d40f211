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

import s.c0;
import s.k0.i_2;
import s.k0.m_2;

/**
 * login and register both answer with UserAccount. getProfile and logout send an EmptyRequest, so
 * only their headers vary between calls.
 */
public interface UserApi {
    @m_2("user/login")
    @s.k0.d_2
    Object login(
            @s.k0.c LoginRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<UserAccount>> cont
    );

    @m_2("user/checkDataLogin")
    @s.k0.d_2
    Object checkDataLogin(
            @s.k0.c CheckDataLoginRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<LoginProviderDao>> cont
    );

    /**
     * This is the only endpoint string here without the "user/" prefix, and it does not follow the
     * method name. Keep it exactly as written.
     */
    @m_2("checkPageLoginAndSaveTokenFCM")
    @s.k0.d_2
    Object loginPageAndSaveToken(
            @s.k0.c LoginPageRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<CheckLoginDao>> cont
    );

    @m_2("user/register")
    @s.k0.d_2
    Object register(
            @s.k0.c RegisterRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<UserAccount>> cont
    );

    @m_2("user/profile")
    @s.k0.d_2
    Object getProfile(
            @s.k0.c EmptyRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<ProfileResponse>> cont
    );

    @m_2("user/updateProfile")
    @s.k0.d_2
    Object updateProfile(
            @s.k0.c UpdateProfileRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AllStatusDao>> cont
    );

    @m_2("user/logout")
    @s.k0.d_2
    Object logout(
            @s.k0.c EmptyRequest req,
            @i_2 RequestHeaders headers,
            n.t.d_2<? super c0<AllStatusDao>> cont
    );
}
