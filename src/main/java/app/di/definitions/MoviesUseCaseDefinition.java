package app.di.definitions;

import app.remote.repository.MoviesRepository;
import app.di.definitions.movies.MoviesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a MoviesUseCase from the MoviesRepository resolved in the scope. */
public final class MoviesUseCaseDefinition extends Lambda implements Function2 {
    public static final MoviesUseCaseDefinition INSTANCE = new MoviesUseCaseDefinition();

    public MoviesUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // If checkNotNullParameter returns, throw null ends the method with NullPointerException, so no
        // MoviesUseCase is built from a null receiver.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // A new MoviesUseCase is built on each call.
        return new MoviesUseCase(
            scope.get(Reflection.getOrCreateKotlinClass(MoviesRepository.class), null, null));
    }
}
