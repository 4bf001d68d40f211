/*
 * Koin definition that resolves UserApi from the scope and builds a new LoginRepository on it;
 * ListApiFactory supplies the UserApi, so both must be registered.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.UserApi;
import app.remote.repository.LoginRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ListServiceFactory extends Lambda<LoginRepository>
        implements Function2<Scope, DefinitionParameters, LoginRepository> {
    public static final ListServiceFactory INSTANCE = new ListServiceFactory();

    @Override
    public LoginRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and parameters select the default UserApi binding.
        UserApi userApi = scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null);
        return new LoginRepository(userApi);
    }

    public ListServiceFactory() {
        super(2);
    }
}
