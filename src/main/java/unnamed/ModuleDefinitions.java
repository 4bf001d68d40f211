/*
 * One lambda class serves both Koin definitions and chooses its body by id.
 */
package unnamed;

import auth.social.GoogleManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definitions of the login module, told apart by id: GOOGLE_MANAGER builds the GoogleManager
 * (a single), SOCIAL_LOGIN hands out that same GoogleManager as the SocialLogin, so LoginFragment
 * reaches the result callback that the view model set on it.
 */
public final class ModuleDefinitions extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final ModuleDefinitions GOOGLE_MANAGER = new ModuleDefinitions(0);
    public static final ModuleDefinitions SOCIAL_LOGIN = new ModuleDefinitions(1);

    private final int id;

    private ModuleDefinitions(int id) {
        // Arity 2, for the scope and the parameters.
        super(2);
        this.id = id;
    }

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        // Id 0 builds a new GoogleManager from the Android context that Koin holds; every other id
        // looks one up.
        if (id == 0) {
            return new GoogleManager(ModuleExtKt.androidContext(scope));
        }
        // With no qualifier and no parameters this resolves the plain GoogleManager definition,
        // the one that id 0 supplies.
        return scope.get(Reflection.getOrCreateKotlinClass(GoogleManager.class), null, null);
    }
}
