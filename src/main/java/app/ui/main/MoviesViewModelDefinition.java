/*
 * Builder function for MoviesViewModel. It ignores both arguments and returns a new instance on
 * every invoke, and MainModule registers it as a Factory definition.
 */
package app.ui.main;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MoviesViewModelDefinition
extends Lambda
implements Function2 {
    public static final MoviesViewModelDefinition INSTANCE = new MoviesViewModelDefinition();

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return new MoviesViewModel();
    }

    public MoviesViewModelDefinition() {
        super(2);
    }
}
