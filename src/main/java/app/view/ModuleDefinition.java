package app.view;

import shared.util.ToStringHelper;

import n.p_2;
import n.w.b.l_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/**
 * Shared single instance that registers DefaultModule on the module it receives. A null module
 * ends in an exception.
 */
public final class ModuleDefinition extends j_2 implements l_2<r.b.c.k.a, p_2> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    public ModuleDefinition() {
        super(1);
    }

    @Override
    public p_2 a(r.b.c.k.a module) {
        if (module == null) {
            i_2.a("$receiver");
            throw null;
        }
        ProviderDefinition definition = ProviderDefinition.INSTANCE;
        r.b.c.g.c kind = r.b.c.g.c.Factory;
        // The definition is keyed by DefaultModule's class, built by ProviderDefinition and given
        // kind Factory before being handed to the module.
        r.b.c.g.b beanDefinition = new r.b.c.g.b<>(null, null, o_2.a(DefaultModule.class));
        beanDefinition.a(definition);
        beanDefinition.a(kind);
        ToStringHelper.a(false, false, 1, module, beanDefinition);
        n.t.i.d_2.a(beanDefinition);
        return p_2.a;
    }
}
