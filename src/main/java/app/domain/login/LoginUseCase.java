/*
 * Forwards a LoginRequest to the repository's suspending login and does no other work.
 */
package app.domain.login;

import app.ui.base.UseCase;
import app.tv.client.data.di.request.LoginRequest;
import app.remote.repository.LoginRepository;

import kotlin.coroutines.Continuation;

public final class LoginUseCase extends UseCase {
    public final LoginRepository repository;

    public LoginUseCase(LoginRepository loginRepository) {
        this.repository = loginRepository;
    }

    @Override
    public Object execute(Object params, Continuation $completion) {
        // Any other argument type throws ClassCastException; null passes the cast and reaches
        // getLogin unchanged.
        LoginRequest loginRequest = (LoginRequest) params;
        // Returning the repository's value as is keeps suspension working: the caller suspends
        // exactly when getLogin does.
        return this.repository.getLogin(loginRequest, $completion);
    }
}
