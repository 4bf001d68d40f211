/*
 * Builds InsertMoviesWithEpisodeDownloadUseCase for Koin from two use cases in the scope, an
 * InsertMovieDownloadUseCase and an InsertEpisodeDownloadUseCase, after confirming that the scope
 * and the definition parameters are non-null.
 */
package app.di.definitions;

import app.domain.download.InsertEpisodeDownloadUseCase;
import app.domain.download.InsertMovieDownloadUseCase;
import app.domain.download.InsertMoviesWithEpisodeDownloadUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds an InsertMoviesWithEpisodeDownloadUseCase from the movie and episode insert use cases in the scope. */
public final class InsertMoviesWithEpisodeDownloadUseCaseDefinition extends Lambda implements Function2 {

    public static final InsertMoviesWithEpisodeDownloadUseCaseDefinition INSTANCE = new InsertMoviesWithEpisodeDownloadUseCaseDefinition();

    public InsertMoviesWithEpisodeDownloadUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        // A non-null parameters object takes the early return; the movie insert use case is
        // resolved first and the episode one second, because Java evaluates constructor arguments
        // left to right.
        if (it != null) {
            return new InsertMoviesWithEpisodeDownloadUseCase(
                (InsertMovieDownloadUseCase)
                    scope.get(Reflection.getOrCreateKotlinClass(InsertMovieDownloadUseCase.class), null, null),
                (InsertEpisodeDownloadUseCase)
                    scope.get(Reflection.getOrCreateKotlinClass(InsertEpisodeDownloadUseCase.class), null, null));
        }
        // Only a null parameters object gets here; it is reported under the name "it", and the
        // throw null stops the method.
        Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }
}
