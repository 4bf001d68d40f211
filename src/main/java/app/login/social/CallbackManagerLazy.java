/*
 * Initializer for a Kotlin Lazy that fetches the CallbackManager from the Koin root scope of the
 * given Android component, using the stored qualifier and parameter supplier. LoginFragment wraps
 * it in LazyKt.lazy, so the lookup runs only on first access.
 */
package app.login.social;

import android.content.ComponentCallbacks;

import com.facebook.CallbackManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class CallbackManagerLazy extends Lambda implements Function0 {
    public final ComponentCallbacks component;
    public final Function0 parameters;
    public final Qualifier qualifier;

    public CallbackManagerLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        // LoginModule registers CallbackManager as a factory, so every call here yields a new
        // CallbackManagerImpl. The Lazy around this initializer keeps one instance per fragment.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(CallbackManager.class), this.qualifier, this.parameters);
    }
}
