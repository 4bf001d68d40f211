package app.ui.main;

import n.w.b.p_2;
import n.w.c.j_2;

public final class HomeViewModelDefinition
extends j_2
implements p_2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    /**
     * Builds a new HomeViewModel on every call and ignores both arguments.
     */
    @Override
    public Object a(Object receiver, Object parameters) {
        return new HomeViewModel();
    }

    public HomeViewModelDefinition() {
        super(2);
    }
}
