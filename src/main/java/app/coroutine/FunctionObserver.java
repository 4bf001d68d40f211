/*
 * Adapts a one-argument function to a LiveData observer. Each delivered value is passed to the
 * function, and the result is discarded after a check that it is not null.
 */
package app.coroutine;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer<Object> {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullExpressionValue(function.invoke(obj), "invoke(...)");
    }
}
