/*
 * Koin module body, applied to a Module as a one-argument function. It declares RegisterViewModel
 * as a factory definition built by RegisterViewModelCreator and then marks that definition as a
 * view model.
 */
package auth.register;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;


public final class RegisterModule extends Lambda implements Function1 {
    public static final RegisterModule INSTANCE = new RegisterModule();

    public RegisterModule() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        RegisterViewModelCreator registerViewModelCreator = RegisterViewModelCreator.INSTANCE;
        // Factory kind makes Koin build a new RegisterViewModel on each request instead of reusing
        // a single instance.
        Kind kind = Kind.Factory;
        // Factory definition for RegisterViewModel
        BeanDefinition beanDefinition = new BeanDefinition<>(null, null,
                Reflection.getOrCreateKotlinClass(RegisterViewModel.class));
        beanDefinition.setDefinition(registerViewModelCreator);
        beanDefinition.setKind(kind);
        module.declareDefinition(beanDefinition, new Options(false, false));
        // Runs after declareDefinition, so it marks the definition already registered in the
        // module.
        ModuleExtKt.setIsViewModel(beanDefinition);
        return Unit.INSTANCE;
    }
}
