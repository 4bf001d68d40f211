package app.coroutine;

import j.o.u;

import n.w.b.l_2;
import n.w.c.i_2;

/**
 * Passes each delivered value to the function. Its return value is not kept.
 */
public final class FunctionObserver implements u<Object> {
    public final l_2 function;

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        i_2.a(function.a(obj), "invoke(...)");
    }
}
