/*
 * Koin definition for GetMoviesByIdUseCase: invoke casts its two untyped arguments to Scope and
 * DefinitionParameters, throws on a null for either, and builds the use case around the
 * MoviesRepository found in the scope.
 */
package app.di.definitions;

import app.remote.repository.MoviesRepository;
import app.domain.movies.download.GetMoviesByIdUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a GetMoviesByIdUseCase from the MoviesRepository resolved in the scope. */
public final class GetMoviesByIdUseCaseDefinition extends Lambda implements Function2 {
    public static final GetMoviesByIdUseCaseDefinition INSTANCE = new GetMoviesByIdUseCaseDefinition();

    public GetMoviesByIdUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // The casts run before the null checks; a null passes a cast without error, while an
        // argument of the wrong type fails here with ClassCastException.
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
        // MoviesRepository is looked up without a qualifier, so the default definition for that
        // type is used.
        return new GetMoviesByIdUseCase(
            scope.get(Reflection.getOrCreateKotlinClass(MoviesRepository.class), null, null));
    }
}
