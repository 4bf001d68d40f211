/*
 * Reads and updates the profile through UserApi, and both calls go through toResult with a new
 * RequestHeaders each time. They share no state besides the service.
 */
package app.remote.repository

import app.data.api.UserApi
import app.dao.status.AllStatusDao
import app.result.Result
import app.tv.client.core.network.request.EmptyRequest
import app.tv.client.data.model.profile.ProfileResponse
import app.tv.client.data.di.request.RequestHeaders
import app.tv.client.data.di.request.UpdateProfileRequest
import app.remote.toResult

class ProfileRepository(
    private val service: UserApi
) {

    suspend fun getProfile(): Result<ProfileResponse> =
        toResult { service.getProfile(EmptyRequest(), RequestHeaders(), it) }

    /**
     * Yields an AllStatusDao rather than a ProfileResponse.
     */
    suspend fun updateProfile(form: UpdateProfileRequest): Result<AllStatusDao> =
        toResult { service.updateProfile(form, RequestHeaders(), it) }

}
