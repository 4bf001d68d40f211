/*
 * Refreshes the profile on demand and runs logout through the injected GetMovieDownloadCount use
 * case.
 */
package app.more

import androidx.lifecycle.MutableLiveData
import app.dao.status.AllStatusDao
import app.di.definitions.profile.ProfileUseCase
import app.domain.login.GetMovieDownloadCount
import app.result.SingleEventLiveData
import app.session.dao.AccountSession
import app.tv.client.data.model.profile.ProfileResponse
import app.ui.base.BaseViewModel
import app.util.collectResult

/**
 * The More tab: the signed-in user's profile (user/profile) and logout (user/logout, then the
 * session is cleared).
 */
class MoreViewModel(
    private val profileUseCase: ProfileUseCase,
    private val logoutUseCase: GetMovieDownloadCount
) : BaseViewModel() {

    val profile = MutableLiveData<ProfileResponse>()
    val logoutMessage = SingleEventLiveData<String>()

    fun refresh() {
        // Each call fetches again; nothing is cached here.
        collectResult(profileUseCase, Unit, { profile.value = it }, ::handleFailure)
    }

    fun logout() {
        setLoading(true)
        collectResult(logoutUseCase, Unit, {
            // The session is cleared before loading ends and the message fires, so observers of
            // the message see a signed-out session.
            AccountSession.companion.getInstance().logout()
            setLoading(false)
            // A null answer or a null message yields an empty string.
            logoutMessage.value = (it as AllStatusDao?)?.message ?: ""
        }, ::handleFailure)
    }
}
