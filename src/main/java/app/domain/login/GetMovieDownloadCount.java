/*
 * A use case that ignores its input and passes the caller's continuation to
 * LoginRepository.setLogOut.
 */
package app.domain.login;

import app.ui.base.UseCase;
import app.remote.repository.LoginRepository;

import kotlin.coroutines.Continuation;

public final class GetMovieDownloadCount extends UseCase {
    public final LoginRepository repository;

    public GetMovieDownloadCount(LoginRepository loginRepository) {
        this.repository = loginRepository;
    }

    /**
     * unit is never read, and the repository's result is returned unchanged.
     */
    @Override
    public Object execute(Object unit, Continuation $completion) {
        return this.repository.setLogOut($completion);
    }
}
