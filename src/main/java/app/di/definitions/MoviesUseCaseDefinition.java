package app.di.definitions;

import app.remote.repository.MoviesRepository;
import app.di.definitions.movies.MoviesUseCase;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a MoviesUseCase from the MoviesRepository resolved in the scope. */
public final class MoviesUseCaseDefinition extends j_2 implements p_2 {
    public static final MoviesUseCaseDefinition INSTANCE = new MoviesUseCaseDefinition();

    public MoviesUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object a(Object receiver, Object parameters) {
        r.b.c.o.a scope = (r.b.c.o.a) receiver;
        r.b.c.l.a it = (r.b.c.l.a) parameters;
        // If i_2.a returns, throw null ends the method with NullPointerException, so no
        // MoviesUseCase is built from a null receiver.
        if (scope == null) {
            i_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        // A new MoviesUseCase is built on each call.
        return new MoviesUseCase(
            (MoviesRepository) scope.a(o_2.a(MoviesRepository.class), null, null));
    }
}
