/*
 * Delegates straight to the repository and returns its Result unchanged; the Unit parameter
 * carries nothing, and nothing is cached here.
 */
package app.di.definitions.profile

import app.remote.repository.ProfileRepository
import app.result.Result
import app.tv.client.data.model.profile.ProfileResponse
import app.ui.base.UseCase

/**
 * Loads the signed-in user's profile (user/profile); signed out, the answer carries only its
 * status.
 */
class ProfileUseCase(private val repository: ProfileRepository) : UseCase<Unit, ProfileResponse>() {
    override suspend fun execute(parameters: Unit): Result<ProfileResponse> = repository.getProfile()
}
