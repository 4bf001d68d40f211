package app.ui.main;

import n.p_2;
import n.w.b.l_2;
import n.w.c.j_2;
import n.w.c.o_2;

/**
 * Registers the factory definitions of HomeViewModel and MoviesViewModel.
 */
public final class MainModule
extends j_2
implements l_2 {
    public static final MainModule INSTANCE = new MainModule();

    public MainModule() {
        super(1);
    }

    /**
     * Each view model gets its own definition keyed by class, with kind Factory and its INSTANCE
     * as builder. Both definitions go through the same registration call with the same flags, and
     * n.t.i.d_2.a is applied afterwards to each.
     */
    @Override
    public Object a(Object receiver) {
        r.b.c.k.a module = (r.b.c.k.a) receiver;
        HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
        r.b.c.g.c homeKind = r.b.c.g.c.Factory;
        r.b.c.g.b homeDefinition = new r.b.c.g.b<>(null, null, o_2.a(HomeViewModel.class));
        homeDefinition.a(homeViewModelDefinition);
        homeDefinition.a(homeKind);
        g.c.b.a.a.a(false, false, 1, module, homeDefinition);
        n.t.i.d_2.a(homeDefinition);
        MoviesViewModelDefinition moviesViewModelDefinition = MoviesViewModelDefinition.INSTANCE;
        r.b.c.g.c moviesKind = r.b.c.g.c.Factory;
        r.b.c.g.b moviesDefinition = new r.b.c.g.b<>(null, null, o_2.a(MoviesViewModel.class));
        moviesDefinition.a(moviesViewModelDefinition);
        moviesDefinition.a(moviesKind);
        g.c.b.a.a.a(false, false, 1, module, moviesDefinition);
        n.t.i.d_2.a(moviesDefinition);
        return p_2.a;
    }
}
