/*
 * Supplies InsertMovieDownloadUseCase to Koin by resolving a DownloadStore from the given scope;
 * invoke checks the scope and then the parameters for null before building anything.
 */
package app.di.definitions;

import app.domain.download.InsertMovieDownloadUseCase;
import app.data.local.dao.DownloadStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds an InsertMovieDownloadUseCase from the DownloadStore resolved in the scope. */
public final class InsertMovieDownloadUseCaseDefinition extends Lambda implements Function2 {

    public static final InsertMovieDownloadUseCaseDefinition INSTANCE = new InsertMovieDownloadUseCaseDefinition();

    public InsertMovieDownloadUseCaseDefinition() {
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
        // This check is written the other way round from the scope check: a non-null parameters
        // object returns the use case at once, and only a null one falls through to the check and
        // throw below.
        if (it != null) {
            return new InsertMovieDownloadUseCase(
                scope.get(Reflection.getOrCreateKotlinClass(DownloadStore.class), null, null));
        }
        // Reached only when it is null.
        Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }
}
