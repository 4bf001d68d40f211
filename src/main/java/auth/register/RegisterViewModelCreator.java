/*
 * Koin definition function that builds RegisterViewModel from a scope. It takes the Android
 * context from androidContext and resolves the use case by class with no qualifier and no
 * parameters. The definition parameters are checked for null but not otherwise used.
 */
package auth.register;

import android.content.Context;

import app.domain.login.SaveEpisodeDownload;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RegisterViewModelCreator extends Lambda implements Function2 {
    public static final RegisterViewModelCreator INSTANCE = new RegisterViewModelCreator();

    public RegisterViewModelCreator() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        Context context = ModuleExtKt.androidContext(scope);
        // Passing null for the qualifier and the parameters resolves the plain definition
        // registered for SaveEpisodeDownload.
        SaveEpisodeDownload registerUseCase = (SaveEpisodeDownload) scope.get(
                Reflection.getOrCreateKotlinClass(SaveEpisodeDownload.class), null, null);
        return new RegisterViewModel(context, registerUseCase);
    }
}
