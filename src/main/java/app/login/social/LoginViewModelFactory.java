/*
 * Koin definition function for SocialLoginViewModel. After the null checks, it takes the Android
 * context from the scope. It then resolves FacebookManager, GoogleManager, LoginUseCase and
 * CheckDataLoginUseCase from the same scope, without a qualifier or parameters, and passes them to
 * the constructor in that order.
 */
package app.login.social;

import android.content.Context;

import app.domain.login.CheckDataLoginUseCase;
import app.domain.login.LoginUseCase;
import auth.social.FacebookManager;
import auth.social.GoogleManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoginViewModelFactory extends Lambda implements Function2 {
    public static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();

    public LoginViewModelFactory() {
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
            Context context = ModuleExtKt.androidContext(scope);
            // Under LoginModule, each view model gets its own FacebookManager but shares the
            // single GoogleManager. If any of the four types has no definition, resolution throws
            // before the constructor runs.
            return new SocialLoginViewModel(context, (FacebookManager) scope.get(Reflection.getOrCreateKotlinClass(FacebookManager.class), null, null),
                    (GoogleManager) scope.get(Reflection.getOrCreateKotlinClass(GoogleManager.class), null, null),
                    (LoginUseCase) scope.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, null),
                    (CheckDataLoginUseCase) scope.get(Reflection.getOrCreateKotlinClass(CheckDataLoginUseCase.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
    }
}
