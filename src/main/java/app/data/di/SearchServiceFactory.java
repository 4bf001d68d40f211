/*
 * Koin definition that resolves LiveStreamingApi from the scope and builds a new LiveTvRepository
 * around it; SearchApiFactory supplies that API, so both definitions must be registered.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.LiveStreamingApi;
import app.remote.repository.LiveTvRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SearchServiceFactory extends Lambda<LiveTvRepository>
        implements Function2<Scope, DefinitionParameters, LiveTvRepository> {
    public static final SearchServiceFactory INSTANCE = new SearchServiceFactory();

    @Override
    public LiveTvRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and parameters ask for the default LiveStreamingApi binding.
        LiveStreamingApi liveStreamingApi = scope.get(Reflection.getOrCreateKotlinClass(LiveStreamingApi.class), null, null);
        return new LiveTvRepository(liveStreamingApi);
    }

    public SearchServiceFactory() {
        super(2);
    }
}
