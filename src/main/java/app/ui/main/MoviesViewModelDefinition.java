package app.ui.main;

import n.w.b.p_2;
import n.w.c.j_2;

public final class MoviesViewModelDefinition
extends j_2
implements p_2 {
    public static final MoviesViewModelDefinition INSTANCE = new MoviesViewModelDefinition();

    /**
     * Builds a new MoviesViewModel on every call and ignores both arguments.
     */
    @Override
    public Object a(Object receiver, Object parameters) {
        return new MoviesViewModel();
    }

    public MoviesViewModelDefinition() {
        super(2);
    }
}
