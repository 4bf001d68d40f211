package app.remote.repository

import app.video.client.common.base.request.EmptyRequest
import app.result.Result
import app.session.dao.login.CheckLoginDao
import app.session.dao.login.LoginProviderDao
import app.dao.status.AllStatusDao
import app.video.client.source.model.user.UserAccount
import app.data.api.UserApi
import app.video.client.source.remote.request.CheckDataLoginRequest
import app.video.client.source.remote.request.LoginPageRequest
import app.video.client.source.remote.request.LoginRequest
import app.video.client.source.remote.request.RegisterRequest
import app.video.client.source.remote.request.RequestHeaders
import g.f.a.b.p1.c0

/**
 * Every call sends a fresh RequestHeaders and returns the response wrapped by c0.a as a Result.
 */
class LoginRepository(private val service: UserApi) {

    suspend fun checkDataLogin(request: CheckDataLoginRequest): Result<LoginProviderDao> {
        return c0.a(service.checkDataLogin(request, RequestHeaders()))
    }

    suspend fun setLogOut(): Result<AllStatusDao> {
        // Logout sends an empty request body and relies on the headers alone.
        return c0.a(service.logout(EmptyRequest(), RequestHeaders()))
    }

    suspend fun checkLogin(): Result<CheckLoginDao> {
        // Checks login through the loginPageAndSaveToken endpoint with a default LoginPageRequest.
        return c0.a(service.loginPageAndSaveToken(LoginPageRequest(), RequestHeaders()))
    }

    suspend fun getLogin(request: LoginRequest): Result<UserAccount> {
        return c0.a(service.login(request, RequestHeaders()))
    }

    suspend fun getRegister(request: RegisterRequest): Result<UserAccount> {
        return c0.a(service.register(request, RequestHeaders()))
    }
}
