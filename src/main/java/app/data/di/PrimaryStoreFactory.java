/*
 * Koin definition that creates a new PrimaryStore from the scope and ignores the definition
 * parameters.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.service.PrimaryStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PrimaryStoreFactory extends Lambda<PrimaryStore>
        implements Function2<Scope, DefinitionParameters, PrimaryStore> {
    public static final PrimaryStoreFactory INSTANCE = new PrimaryStoreFactory();

    @Override
    public PrimaryStore invoke(Scope scope, DefinitionParameters parameters) {
        // The scope goes straight to n.t.i.d_2.a, and its result is the only argument
        // PrimaryStore's constructor receives.
        return new PrimaryStore(n.t.i.d_2.a(scope));
    }

    public PrimaryStoreFactory() {
        // Arity 2 matches Function2.
        super(2);
    }
}
