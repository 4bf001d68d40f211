/*
 * Koin provider function that returns a new DefaultModule on each call; it does not use the scope
 * or parameters beyond requiring both to be non-null.
 */
package app.view;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ProviderDefinition extends Lambda<DefaultModule> implements Function2<Scope, DefinitionParameters, DefaultModule> {
    public static final ProviderDefinition INSTANCE = new ProviderDefinition();

    public ProviderDefinition() {
        // Arity 2: scope and definition parameters.
        super(2);
    }

    @Override
    public DefaultModule invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        // A null parameters object falls through to checkNotNullParameter, which throws.
        if (parameters != null) {
            return new DefaultModule();
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        throw null;
    }
}
