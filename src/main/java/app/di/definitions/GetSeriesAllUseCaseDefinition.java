/*
 * Defines for Koin how a GetSeriesAllUseCase is made: invoke verifies that the scope and the
 * parameters are not null, then builds the use case from the HomeRepository that the scope
 * resolves.
 */
package app.di.definitions;

import app.remote.repository.HomeRepository;
import app.domain.movies.download.GetSeriesAllUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a GetSeriesAllUseCase from the HomeRepository resolved in the scope. */
public final class GetSeriesAllUseCaseDefinition extends Lambda implements Function2 {
    public static final GetSeriesAllUseCaseDefinition INSTANCE = new GetSeriesAllUseCaseDefinition();

    public GetSeriesAllUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // The name "$receiver" is used because the scope arrives as the lambda's receiver; throw
        // null keeps this branch from falling through.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // No qualifier or parameters are given to get for the HomeRepository.
        return new GetSeriesAllUseCase(
            scope.get(Reflection.getOrCreateKotlinClass(HomeRepository.class), null, null));
    }
}
