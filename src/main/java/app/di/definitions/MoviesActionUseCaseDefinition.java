package app.di.definitions;

import app.remote.repository.MoviesRepository;
import app.di.definitions.movies.MoviesActionUseCase;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a MoviesActionUseCase from the MoviesRepository resolved in the scope. */
public final class MoviesActionUseCaseDefinition extends j_2 implements p_2 {

    public static final MoviesActionUseCaseDefinition INSTANCE = new MoviesActionUseCaseDefinition();

    public MoviesActionUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object a(Object receiver, Object parameters) {
        r.b.c.o.a scope = (r.b.c.o.a) receiver;
        r.b.c.l.a it = (r.b.c.l.a) parameters;
        if (scope == null) {
            i_2.a("$receiver");
            throw null;
        }
        // Inverted form: success returns inside the if, and a null it drops to the error after it.
        if (it != null) {
            // The MoviesRepository lookup result is cast, so a binding of another type throws
            // ClassCastException.
            return new MoviesActionUseCase(
                (MoviesRepository)
                    scope.a(o_2.a(MoviesRepository.class), null, null));
        }
        i_2.a("it");
        throw null;
    }
}
