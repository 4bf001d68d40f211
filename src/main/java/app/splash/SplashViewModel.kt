/*
 * Runs one route check and publishes the route as a string through getRoute for the splash screen
 * to act on. The answer is checked in order. No answer, or a code other than 200, sends the user
 * to login before codeAuth is looked at, so codeAuth 302 with code 401 still means "login".
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.login.GetEpisodeDownloadCount
import app.session.dao.login.CheckLoginDao
import app.ui.base.BaseViewModel
import app.ui.base.UseCase
import app.util.collectResult

/**
 * Asks the server where a returning user goes: "login" when the session is not valid,
 * "main_verify" when the account still has to verify its email, else "main".
 */
class SplashViewModel(private val checkLoginUseCase: GetEpisodeDownloadCount) : BaseViewModel() {

    /**
     * Only this class writes it; callers get the read-only view.
     */
    private val route = MutableLiveData<String>()

    fun getRoute(): LiveData<String> = route

    @Suppress("UNCHECKED_CAST")
    fun checkRoute() {
        collectResult(checkLoginUseCase as UseCase<Unit, CheckLoginDao>, Unit, onSuccess = { dao ->
            route.value = when {
                dao == null || dao.code != 200 -> "login"
                dao.codeAuth == 302 -> "main_verify"
                else -> "main"
            }
        }, onError = { _, _ ->
            // Without an answer the user still reaches the main screen, downloads included.
            route.value = "main"
        })
    }
}
