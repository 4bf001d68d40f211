/*
 * Composes GetMoviesDownloadByIdWithEpisodeUseCase for Koin from two other use cases instead of a
 * repository: invoke null-checks its scope and parameters, then asks the scope for a
 * GetMoviesDownloadByIdUseCase and a GetEpisodeDownloadAllUseCase and passes them in that order.
 */
package app.di.definitions;

import app.domain.download.GetEpisodeDownloadAllUseCase;
import app.domain.download.GetMoviesDownloadByIdUseCase;
import app.domain.download.GetMoviesDownloadByIdWithEpisodeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a GetMoviesDownloadByIdWithEpisodeUseCase from the movie and episode download use cases in the scope. */
public final class GetMoviesDownloadByIdWithEpisodeUseCaseDefinition extends Lambda implements Function2 {
    public static final GetMoviesDownloadByIdWithEpisodeUseCaseDefinition INSTANCE = new GetMoviesDownloadByIdWithEpisodeUseCaseDefinition();

    public GetMoviesDownloadByIdWithEpisodeUseCaseDefinition() {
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
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // Java evaluates the arguments left to right, so the movie use case is resolved before the
        // episode one, and if either lookup fails nothing is built; the casts turn the untyped get
        // results into the constructor's parameter types.
        return new GetMoviesDownloadByIdWithEpisodeUseCase(
            (GetMoviesDownloadByIdUseCase)
                scope.get(Reflection.getOrCreateKotlinClass(GetMoviesDownloadByIdUseCase.class), null, null),
            (GetEpisodeDownloadAllUseCase)
                scope.get(Reflection.getOrCreateKotlinClass(GetEpisodeDownloadAllUseCase.class), null, null));
    }
}
