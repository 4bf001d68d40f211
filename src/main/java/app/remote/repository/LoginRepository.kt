/*
 * Groups the account calls of the user API: checking login data, loading the login page, logging
 * in, registering and logging out. Logout and the login page take no input from the caller; they
 * send an EmptyRequest and a new LoginPageRequest. The other calls forward the caller's request
 * unchanged.
 */
package app.remote.repository

import app.tv.client.core.network.request.EmptyRequest
import app.result.Result
import app.session.dao.login.CheckLoginDao
import app.session.dao.login.LoginProviderDao
import app.dao.status.AllStatusDao
import app.tv.client.data.model.account.UserAccount
import app.data.api.UserApi
import app.tv.client.data.di.request.CheckDataLoginRequest
import app.tv.client.data.di.request.LoginPageRequest
import app.tv.client.data.di.request.LoginRequest
import app.tv.client.data.di.request.RegisterRequest
import app.tv.client.data.di.request.RequestHeaders
import app.remote.toResult

/**
 * Every call sends a fresh RequestHeaders and returns the response wrapped by toResult as a Result.
 */
class LoginRepository(private val service: UserApi) {

    suspend fun checkDataLogin(request: CheckDataLoginRequest): Result<LoginProviderDao> {
        return toResult { service.checkDataLogin(request, RequestHeaders(), it) }
    }

    suspend fun setLogOut(): Result<AllStatusDao> {
        return toResult { service.logout(EmptyRequest(), RequestHeaders(), it) }
    }

    /**
     * Calls loginPageAndSaveToken with a fresh LoginPageRequest and returns a CheckLoginDao.
     */
    suspend fun checkLogin(): Result<CheckLoginDao> {
        return toResult { service.loginPageAndSaveToken(LoginPageRequest(), RequestHeaders(), it) }
    }

    /**
     * Login and registration both return a UserAccount, each built from the caller's own request
     * type.
     */
    suspend fun getLogin(request: LoginRequest): Result<UserAccount> {
        return toResult { service.login(request, RequestHeaders(), it) }
    }

    suspend fun getRegister(request: RegisterRequest): Result<UserAccount> {
        return toResult { service.register(request, RequestHeaders(), it) }
    }
}
