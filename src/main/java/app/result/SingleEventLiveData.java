package app.result;

import j.o.n_2;
import j.o.t;
import j.o.u;

import java.util.concurrent.atomic.AtomicBoolean;

import n.w.c.i_2;

public final class SingleEventLiveData<T> extends t<T> {

    // set on every new value, cleared by the first observer that receives it
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void a(n_2 owner, u<? super T> observer) {
        if (owner == null) {
            i_2.a("owner");
            throw null;
        }
        if (observer == null) {
            i_2.a("observer");
            throw null;
        }
        // Every observer is wrapped, so with several observers only the first to see a value
        // passes it on. A value seen again later is dropped.
        super.a(owner, new u<T>() {
            @Override
            public final void a(T t) {
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    observer.a(t);
                }
            }
        });
    }

    @Override
    public void a(T value) {
        // The flag is set before super runs, so any delivery it starts already finds the value
        // pending. Setting it afterwards could drop the value.
        pending.set(true);
        super.a(value);
    }

    @Override
    public void b(T value) {
        pending.set(true);
        super.b(value);
    }
}
