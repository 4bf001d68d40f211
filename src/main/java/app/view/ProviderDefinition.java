package app.view;

import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;

/**
 * Shared single instance that builds a DefaultModule from a non-null scope and parameters.
 */
public final class ProviderDefinition extends j_2 implements p_2<r.b.c.o.a, r.b.c.l.a, DefaultModule> {
    public static final ProviderDefinition INSTANCE = new ProviderDefinition();

    public ProviderDefinition() {
        super(2);
    }

    @Override
    public DefaultModule a(r.b.c.o.a scope, r.b.c.l.a parameters) {
        if (scope == null) {
            i_2.a("$receiver");
            throw null;
        }
        if (parameters != null) {
            // Each call returns a new DefaultModule, and nothing is cached here.
            return new DefaultModule();
        }
        i_2.a("it");
        throw null;
    }
}
