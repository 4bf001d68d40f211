/*
 * MutableLiveData that delivers each value it is given, once, to at most one lifecycle observer,
 * so a value that was already consumed is not delivered again when an observer subscribes later.
 */
package app.result;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {

    // set on every new value, cleared by the first observer that receives it
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner == null) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            throw null;
        }
        if (observer == null) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            throw null;
        }
        // Each observer is wrapped. compareAndSet lets only the first wrapper that sees a pending
        // value forward it, so with two observers only one of them gets each value.
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        // The flag is set at call time, before LiveData dispatches the posted value on the main
        // thread.
        pending.set(true);
        super.postValue(value);
    }
}
