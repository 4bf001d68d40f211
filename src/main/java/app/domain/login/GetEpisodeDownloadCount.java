/*
 * A use case that ignores its input and passes the caller's continuation to
 * LoginRepository.checkLogin.
 */
package app.domain.login;

import app.ui.base.UseCase;
import app.remote.repository.LoginRepository;

import kotlin.coroutines.Continuation;

public final class GetEpisodeDownloadCount extends UseCase {
    public final LoginRepository repository;

    public GetEpisodeDownloadCount(LoginRepository loginRepository) {
        this.repository = loginRepository;
    }

    /**
     * Whatever checkLogin returns, including a suspension marker, is returned unchanged.
     */
    @Override
    public Object execute(Object unit, Continuation $completion) {
        return this.repository.checkLogin($completion);
    }
}
