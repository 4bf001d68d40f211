package app.di.definitions;

import app.remote.repository.MoviesRepository;
import app.domain.movies.download.GetMoviesByIdUseCase;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a GetMoviesByIdUseCase from the MoviesRepository resolved in the scope. */
public final class GetMoviesByIdUseCaseDefinition extends j_2 implements p_2 {
    public static final GetMoviesByIdUseCaseDefinition INSTANCE = new GetMoviesByIdUseCaseDefinition();

    public GetMoviesByIdUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object a(Object receiver, Object parameters) {
        r.b.c.o.a scope = (r.b.c.o.a) receiver;
        r.b.c.l.a it = (r.b.c.l.a) parameters;
        // Both null checks run before the repository lookup, so a call with a null argument never
        // touches the scope.
        if (scope == null) {
            i_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        // Uses MoviesRepository, which the MoviesUseCase and MoviesActionUseCase definitions also
        // resolve.
        return new GetMoviesByIdUseCase(
            (MoviesRepository) scope.a(o_2.a(MoviesRepository.class), null, null));
    }
}
