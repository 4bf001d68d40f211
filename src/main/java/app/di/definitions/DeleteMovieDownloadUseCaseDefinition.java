/*
 * Supplies a DeleteMovieDownloadUseCase to Koin: invoke receives the resolving scope and the
 * definition parameters, fails on a null for either, and gives the use case the DownloadStore that
 * the same scope resolves.
 */
package app.di.definitions;

import app.domain.download.DeleteMovieDownloadUseCase;
import app.data.local.dao.DownloadStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a DeleteMovieDownloadUseCase from the DownloadStore resolved in the scope. */
public final class DeleteMovieDownloadUseCaseDefinition extends Lambda implements Function2 {
    /**
     * One shared instance can serve every lookup because the lambda keeps no state between calls
     * and reads only its arguments.
     */
    public static final DeleteMovieDownloadUseCaseDefinition INSTANCE = new DeleteMovieDownloadUseCaseDefinition();

    public DeleteMovieDownloadUseCaseDefinition() {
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
        // get is passed no qualifier and no parameters, so the unqualified DownloadStore
        // definition is the one resolved.
        return new DeleteMovieDownloadUseCase(
            scope.get(Reflection.getOrCreateKotlinClass(DownloadStore.class), null, null));
    }
}
