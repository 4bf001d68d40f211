/*
 * Koin definition that resolves UserListApi from the scope and wraps it in a new MyListRepository;
 * the UserListApi comes from DetailApiFactory, which must be registered too.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.UserListApi;
import app.remote.repository.MyListRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DetailServiceFactory extends Lambda<MyListRepository>
        implements Function2<Scope, DefinitionParameters, MyListRepository> {
    public static final DetailServiceFactory INSTANCE = new DetailServiceFactory();

    @Override
    public MyListRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and parameters select the default, unnamed UserListApi binding.
        UserListApi userListApi = scope.get(Reflection.getOrCreateKotlinClass(UserListApi.class), null, null);
        return new MyListRepository(userListApi);
    }

    public DetailServiceFactory() {
        super(2);
    }
}
