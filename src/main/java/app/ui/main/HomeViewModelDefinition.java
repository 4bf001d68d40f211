/*
 * Builder function for HomeViewModel. Both arguments are ignored and each invoke returns a fresh
 * instance, which MainModule registers as a Factory definition.
 */
package app.ui.main;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelDefinition
extends Lambda
implements Function2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return new HomeViewModel();
    }

    public HomeViewModelDefinition() {
        super(2);
    }
}
