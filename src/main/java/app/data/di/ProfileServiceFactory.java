/*
 * Koin definition that resolves MovieApi from the scope and wraps it in a new MoviesRepository;
 * ProfileApiFactory supplies that MovieApi, so both must be registered.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.MovieApi;
import app.remote.repository.MoviesRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProfileServiceFactory extends Lambda<MoviesRepository>
        implements Function2<Scope, DefinitionParameters, MoviesRepository> {
    public static final ProfileServiceFactory INSTANCE = new ProfileServiceFactory();

    @Override
    public MoviesRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and parameters select the default, unnamed MovieApi binding.
        MovieApi movieApi = scope.get(Reflection.getOrCreateKotlinClass(MovieApi.class), null, null);
        return new MoviesRepository(movieApi);
    }

    public ProfileServiceFactory() {
        super(2);
    }
}
