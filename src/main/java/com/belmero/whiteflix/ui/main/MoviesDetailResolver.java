/*
 * Supplies the view model on demand: LazyKt.lazy calls invoke on first access and keeps the
 * result, and invoke asks Koin for the view model tied to the stored owner.
 */
package com.belmero.whiteflix.ui.main;

import app.ui.main.MoviesViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the MoviesViewModel for MainActivity.
 */
public final class MoviesDetailResolver extends Lambda implements Function0 {

    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public MoviesDetailResolver(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0, as invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object invoke() {
        // A null qualifier and null parameters select the default definition with no extra
        // arguments.
        return LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(MoviesViewModel.class), this.qualifier, this.parameters);
    }
}
