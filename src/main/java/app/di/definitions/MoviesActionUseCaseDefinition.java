/*
 * Tells Koin how to construct a MoviesActionUseCase: invoke rejects a null scope or null
 * parameters and passes the MoviesRepository resolved from the scope, cast to that type, to the
 * constructor.
 */
package app.di.definitions;

import app.remote.repository.MoviesRepository;
import app.di.definitions.movies.MoviesActionUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a MoviesActionUseCase from the MoviesRepository resolved in the scope. */
public final class MoviesActionUseCaseDefinition extends Lambda implements Function2 {

    public static final MoviesActionUseCaseDefinition INSTANCE = new MoviesActionUseCaseDefinition();

    public MoviesActionUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // A null scope fails here, before the parameters are looked at.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        // This branch returns on success, so the check and throw after it run only for a null
        // parameters object.
        if (it != null) {
            return new MoviesActionUseCase(
                (MoviesRepository)
                    scope.get(Reflection.getOrCreateKotlinClass(MoviesRepository.class), null, null));
        }
        Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }
}
