package app.di.definitions;

import app.remote.repository.LoginRepository;
import app.domain.login.GetMovieDownloadCount;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a GetMovieDownloadCount from the LoginRepository resolved in the scope. */
public final class GetMovieDownloadCountDefinition extends Lambda implements Function2 {
    public static final GetMovieDownloadCountDefinition INSTANCE = new GetMovieDownloadCountDefinition();

    public GetMovieDownloadCountDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            // throw null raises NullPointerException in Java, so a null receiver never produces an
            // object, whatever checkNotNullParameter does.
            throw null;
        }
        // It is never read; only its being non-null matters.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return new GetMovieDownloadCount(
            scope.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null));
    }
}
