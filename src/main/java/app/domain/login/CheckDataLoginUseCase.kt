/*
 * Checks login data through the repository. On success, it copies the request's identity fields
 * onto the returned login provider object, so callers get the server result and the sign-in
 * details together.
 */
package app.domain.login

import app.remote.repository.LoginRepository
import app.tv.client.data.di.request.CheckDataLoginRequest
import app.result.Result
import app.session.dao.login.LoginProviderDao
import app.ui.base.UseCase

class CheckDataLoginUseCase(
    private val repository: LoginRepository
) : UseCase<CheckDataLoginRequest, LoginProviderDao>() {

    override suspend fun execute(parameters: CheckDataLoginRequest): Result<LoginProviderDao> {
        val result = repository.checkDataLogin(parameters)

        return if (result.success) {
            // If data is null, the copy is skipped and a success is still returned. Values from
            // the request overwrite whatever the server sent in these fields.
            result.data?.let {
                it.provider = parameters.provider
                it.email = parameters.email
                it.name = parameters.name
                it.facebookId = parameters.facebookId
                it.googleId = parameters.googleId
            }
            Result.Success(result.data)
        } else {
            Result.Error(result.errorMessage)
        }
    }
}
