/*
 * Koin module body for the live TV screen, applied to a Module receiver. It declares
 * LiveTvViewModel as a Factory definition built by ViewModelDefinition, flags that definition as a
 * view model, and then runs LiveTvUseCaseModule on the same module.
 */
package app.ui.livetv;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import org.koin.core.definition.Options;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LiveTvModule extends Lambda implements Function1 {
    public final static LiveTvModule INSTANCE = new LiveTvModule();

    public LiveTvModule() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;

        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
        Kind kind = Kind.Factory;
        BeanDefinition definitionCreate = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LiveTvViewModel.class));
        definitionCreate.setDefinition(viewModelDefinition);
        definitionCreate.setKind(kind);
        // Options(false, false): the definition is not created at start and does not override an
        // existing definition.
        module.declareDefinition(definitionCreate, new Options(false, false));
        ModuleExtKt.setIsViewModel(definitionCreate);
        LiveTvUseCaseModule.INSTANCE.invoke(module);
        return Unit.INSTANCE;
    }
}
