/*
 * Gives Koin a recipe for GetMoviesDownloadAllUseCase: invoke null-checks the scope and the
 * definition parameters, then constructs the use case from the DownloadStore resolved in that
 * scope.
 */
package app.di.definitions;

import app.domain.download.GetMoviesDownloadAllUseCase;
import app.data.local.dao.DownloadStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a GetMoviesDownloadAllUseCase from the DownloadStore resolved in the scope. */
public final class GetMoviesDownloadAllUseCaseDefinition extends Lambda implements Function2 {
    public static final GetMoviesDownloadAllUseCaseDefinition INSTANCE = new GetMoviesDownloadAllUseCaseDefinition();

    public GetMoviesDownloadAllUseCaseDefinition() {
        // Arity 2 tells the Kotlin runtime that this lambda is a two-argument function, as
        // Function2 requires.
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
        // A null parameters object is rejected in the same way as a null scope, before any lookup
        // happens.
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return new GetMoviesDownloadAllUseCase(
            scope.get(Reflection.getOrCreateKotlinClass(DownloadStore.class), null, null));
    }
}
