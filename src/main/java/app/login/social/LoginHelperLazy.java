/*
 * Initializer for a Kotlin Lazy that fetches the SocialLogin definition from the Koin root scope
 * of the given component, with the stored qualifier and parameter supplier. LoginFragment wraps it
 * in LazyKt.lazy, so the lookup happens on first access only.
 */
package app.login.social;

import android.content.ComponentCallbacks;

import auth.social.SocialLogin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class LoginHelperLazy extends Lambda implements Function0 {
    public final ComponentCallbacks component;
    public final Function0 parameters;
    public final Qualifier qualifier;

    public LoginHelperLazy(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        // SocialLogin is a factory definition in LoginModule, so each call yields a new instance.
        // The enclosing Lazy keeps one per fragment.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(SocialLogin.class), this.qualifier, this.parameters);
    }
}
