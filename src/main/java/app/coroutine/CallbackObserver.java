/*
 * Adapts a no-argument function to a LiveData observer of Unit: every change notification invokes
 * the callback and ignores the delivered value.
 */
package app.coroutine;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackObserver<T> implements Observer<Unit> {
    public final Function0 callback;

    public CallbackObserver(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Unit unit) {
        callback.invoke();
    }
}
