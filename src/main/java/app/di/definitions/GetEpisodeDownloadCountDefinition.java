/*
 * Tells Koin how to create a GetEpisodeDownloadCount: after checking that neither the scope nor
 * the parameters argument is null, invoke resolves a LoginRepository from the scope and passes it
 * to the constructor.
 */
package app.di.definitions;

import app.remote.repository.LoginRepository;
import app.domain.login.GetEpisodeDownloadCount;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a GetEpisodeDownloadCount from the LoginRepository resolved in the scope. */
public final class GetEpisodeDownloadCountDefinition extends Lambda implements Function2 {
    public static final GetEpisodeDownloadCountDefinition INSTANCE = new GetEpisodeDownloadCountDefinition();

    public GetEpisodeDownloadCountDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // A null receiver is reported under the name "$receiver"; the throw null after the check
        // ensures this branch never falls through to the lookup.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // Resolution fails if the scope has no LoginRepository definition, and then no object is
        // returned.
        return new GetEpisodeDownloadCount(
            scope.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null));
    }
}
