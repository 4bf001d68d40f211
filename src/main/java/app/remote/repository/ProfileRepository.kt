package app.remote.repository

import app.data.api.UserApi
import app.dao.status.AllStatusDao
import app.result.Result
import app.ui.base.request.EmptyRequest
import app.profile.dao.ProfileResponse
import app.data.request.RequestHeaders
import app.data.request.UpdateProfileRequest
import g.f.a.b.p1.c0

class ProfileRepository(
    private val service: UserApi
) {

    /**
     * No caller input is needed, so an EmptyRequest is passed. Headers are rebuilt on every call.
     */
    suspend fun getProfile(): Result<ProfileResponse> =
        c0.a(service.getProfile(EmptyRequest(), RequestHeaders()))

    suspend fun updateProfile(form: UpdateProfileRequest): Result<AllStatusDao> =
        c0.a(service.updateProfile(form, RequestHeaders()))

}
