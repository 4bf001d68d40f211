/*
 * Body of a Koin module that registers SettingViewModel. It builds a bean definition for that
 * class with no qualifier, uses ViewModelDefinition to create instances, declares it in the module
 * and marks it as a view model.
 */
package app.ui.more.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

import org.koin.core.definition.Options;

public final class ModuleDefinition extends Lambda implements Function1 {

    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    @Override
    public Object invoke(Object receiver) {
      Module module = (Module) receiver;
      ViewModelDefinition definitionFn = ViewModelDefinition.INSTANCE;
      // Factory kind makes each resolution create a new SettingViewModel instead of reusing one.
      Kind factory = Kind.Factory;
      BeanDefinition beanDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SettingViewModel.class));
      beanDefinition.setDefinition(definitionFn);
      beanDefinition.setKind(factory);
      module.declareDefinition(beanDefinition, new Options(false, false));
      // This flag is what marks the definition as a view model for Koin's view-model resolution.
      ModuleExtKt.setIsViewModel(beanDefinition);

      return Unit.INSTANCE;
    }


  public ModuleDefinition() {
    super(1);
  }
}
