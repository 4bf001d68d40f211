/*
 * Koin definition that resolves the same UserApi binding from the scope and builds a new
 * ProfileRepository on it, so ListApiFactory must be registered as well.
 */
package app.data.di;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.data.api.UserApi;
import app.remote.repository.ProfileRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ListViewModelFactory extends Lambda<ProfileRepository>
        implements Function2<Scope, DefinitionParameters, ProfileRepository> {
    public static final ListViewModelFactory INSTANCE = new ListViewModelFactory();

    @Override
    public ProfileRepository invoke(Scope scope, DefinitionParameters parameters) {
        // Null qualifier and parameters select the default UserApi binding.
        UserApi userApi = scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null);
        return new ProfileRepository(userApi);
    }

    public ListViewModelFactory() {
        super(2);
    }
}
