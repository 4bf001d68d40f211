/*
 * Koin definition that resolves SearchApi from the scope and hands it to a new SearchRepository;
 * HistoryApiFactory supplies that SearchApi, so both must be registered.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.SearchApi;
import app.remote.repository.SearchRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HistoryServiceFactory extends Lambda<SearchRepository>
        implements Function2<Scope, DefinitionParameters, SearchRepository> {
    public static final HistoryServiceFactory INSTANCE = new HistoryServiceFactory();

    @Override
    public SearchRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and parameters ask for the default, unnamed SearchApi binding.
        SearchApi searchApi = scope.get(Reflection.getOrCreateKotlinClass(SearchApi.class), null, null);
        return new SearchRepository(searchApi);
    }

    public HistoryServiceFactory() {
        super(2);
    }
}
