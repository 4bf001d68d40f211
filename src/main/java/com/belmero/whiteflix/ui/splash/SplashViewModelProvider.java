/*
 * Deferred factory behind SplashActivity's lazy view model. When invoked, it asks Koin for a
 * SplashViewModel scoped to the stored lifecycle owner, passing the stored qualifier and
 * parameters function, which SplashActivity sets to null.
 */
package com.belmero.whiteflix.ui.splash;

import app.splash.SplashViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SplashViewModelProvider extends Lambda implements Function0 {

    public final LifecycleOwner scope;

    public final Qualifier qualifier;

    public final Function0 parameters;

    @Override
    public Object invoke() {
        return LifecycleOwnerExtKt.getViewModel(this.scope, Reflection.getOrCreateKotlinClass(SplashViewModel.class), this.qualifier, this.parameters);
    }

    public SplashViewModelProvider(LifecycleOwner scope, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0. The stored fields are read only when invoke runs.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
