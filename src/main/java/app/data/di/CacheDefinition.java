/*
 * Koin definition that returns a new DownloadStoreImpl each time it is invoked, taking nothing
 * from the scope and ignoring the definition parameters.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.local.dao.DownloadStoreImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CacheDefinition extends Lambda<DownloadStoreImpl>
        implements Function2<Scope, DefinitionParameters, DownloadStoreImpl> {
    public static final CacheDefinition INSTANCE = new CacheDefinition();

    @Override
    public DownloadStoreImpl invoke(Scope scope, DefinitionParameters parameters) {
        return new DownloadStoreImpl();
    }

    public CacheDefinition() {
        // Arity 2 tells the Kotlin lambda base that invoke takes two arguments.
        super(2);
    }
}
