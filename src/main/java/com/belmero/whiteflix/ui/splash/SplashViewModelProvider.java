package com.belmero.whiteflix.ui.splash;

import app.splash.SplashViewModel;

import j.o.n_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import n.t.i.d_2;

/**
 * Arity-0 factory used by the lazy view model. Each invoke resolves SplashViewModel from the scope
 * with the given qualifier and parameters, both null from SplashActivity.
 */
public final class SplashViewModelProvider extends Lambda implements Function0 {

    public final n_2 scope;

    public final r.b.c.m.a qualifier;

    public final Function0 parameters;

    @Override
    public Object invoke() {
        return d_2.a(this.scope, Reflection.getOrCreateKotlinClass(SplashViewModel.class), this.qualifier, this.parameters);
    }

    public SplashViewModelProvider(n_2 scope, r.b.c.m.a qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
