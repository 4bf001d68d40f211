/*
 * Koin definition function that builds a FacebookManager from the Android context of the resolving
 * scope. The scope and the parameters must both be non-null, although the parameters are not
 * otherwise used.
 */
package app.login.social;

import auth.social.FacebookManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoginModuleFactory extends Lambda implements Function2 {
    public static final LoginModuleFactory INSTANCE = new LoginModuleFactory();

    public LoginModuleFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            // androidContext fails if the Koin application was started without an Android context.
            return new FacebookManager(ModuleExtKt.androidContext(scope));
        } else {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
    }
}
