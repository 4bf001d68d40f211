/*
 * A use case that casts its parameter to RegisterRequest and hands it to
 * LoginRepository.getRegister along with the continuation.
 */
package app.domain.login;

import app.ui.base.UseCase;
import app.tv.client.data.di.request.RegisterRequest;
import app.remote.repository.LoginRepository;

import kotlin.coroutines.Continuation;

public final class SaveEpisodeDownload extends UseCase {
    public final LoginRepository repository;

    public SaveEpisodeDownload(LoginRepository loginRepository) {
        this.repository = loginRepository;
    }

    @Override
    public Object execute(Object params, Continuation $completion) {
        // A parameter of any other type throws ClassCastException here, while null passes the cast
        // and reaches getRegister.
        RegisterRequest registerRequest = (RegisterRequest) params;
        return this.repository.getRegister(registerRequest, $completion);
    }
}
