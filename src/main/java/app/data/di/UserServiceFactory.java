/*
 * Koin definition that resolves HomeApi from the scope and builds a new HomeRepository on it;
 * UserApiFactory supplies that HomeApi, so both must be registered.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.HomeApi;
import app.remote.repository.HomeRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserServiceFactory extends Lambda<HomeRepository>
        implements Function2<Scope, DefinitionParameters, HomeRepository> {
    public static final UserServiceFactory INSTANCE = new UserServiceFactory();

    @Override
    public HomeRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and parameters select the default HomeApi binding.
        HomeApi homeApi = scope.get(Reflection.getOrCreateKotlinClass(HomeApi.class), null, null);
        return new HomeRepository(homeApi);
    }

    public UserServiceFactory() {
        super(2);
    }
}
