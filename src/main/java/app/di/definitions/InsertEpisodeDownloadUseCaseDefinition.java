/*
 * Koin definition that produces an InsertEpisodeDownloadUseCase: invoke refuses a null scope or
 * null parameters and otherwise wraps the DownloadStore found in the scope.
 */
package app.di.definitions;

import app.domain.download.InsertEpisodeDownloadUseCase;
import app.data.local.dao.DownloadStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds an InsertEpisodeDownloadUseCase from the DownloadStore resolved in the scope. */
public final class InsertEpisodeDownloadUseCaseDefinition extends Lambda implements Function2 {
    /**
     * The module can reuse this one lambda object because invoke reads only its arguments.
     */
    public static final InsertEpisodeDownloadUseCaseDefinition INSTANCE = new InsertEpisodeDownloadUseCaseDefinition();

    public InsertEpisodeDownloadUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // Either null branch ends the call with an exception, so the constructor below runs only
        // when both arguments are present.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // Because the store comes from scope.get, the use case gets whatever DownloadStore
        // lifetime the scope's definition provides.
        return new InsertEpisodeDownloadUseCase(
            scope.get(Reflection.getOrCreateKotlinClass(DownloadStore.class), null, null));
    }
}
