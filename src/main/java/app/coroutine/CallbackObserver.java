package app.coroutine;

import j.o.u;

import n.p_2;

/**
 * Ignores the delivered value and invokes the callback on every change.
 */
public final class CallbackObserver<T> implements u<p_2> {
    public final n.w.b.a callback;

    public CallbackObserver(n.w.b.a callback) {
        this.callback = callback;
    }

    @Override
    public void a(p_2 unit) {
        callback.invoke();
    }
}
