package app.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Registers the factory definitions of HomeViewModel and MoviesViewModel.
 */
public final class MainModule
extends Lambda
implements Function1 {
    public static final MainModule INSTANCE = new MainModule();

    public MainModule() {
        super(1);
    }

    /**
     * Each view model gets its own definition keyed by class, with kind Factory and its INSTANCE
     * as builder. Both definitions go through the same registration call with the same flags, and
     * each is then marked as a view model definition.
     */
    @Override
    public Object invoke(Object receiver) {
        Module module = (Module) receiver;
        HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
        Kind homeKind = Kind.Factory;
        BeanDefinition homeDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class));
        homeDefinition.setDefinition(homeViewModelDefinition);
        homeDefinition.setKind(homeKind);
        module.declareDefinition(homeDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(homeDefinition);
        MoviesViewModelDefinition moviesViewModelDefinition = MoviesViewModelDefinition.INSTANCE;
        Kind moviesKind = Kind.Factory;
        BeanDefinition moviesDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MoviesViewModel.class));
        moviesDefinition.setDefinition(moviesViewModelDefinition);
        moviesDefinition.setKind(moviesKind);
        module.declareDefinition(moviesDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(moviesDefinition);
        return Unit.INSTANCE;
    }
}
