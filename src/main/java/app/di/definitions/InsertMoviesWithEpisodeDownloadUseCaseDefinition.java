package app.di.definitions;

import app.di.definitions.download.InsertEpisodeDownloadUseCase;
import app.domain.download.InsertMovieDownloadUseCase;
import app.domain.download.InsertMoviesWithEpisodeDownloadUseCase;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds an InsertMoviesWithEpisodeDownloadUseCase from the movie and episode insert use cases in the scope. */
public final class InsertMoviesWithEpisodeDownloadUseCaseDefinition extends j_2 implements p_2 {

    public static final InsertMoviesWithEpisodeDownloadUseCaseDefinition INSTANCE = new InsertMoviesWithEpisodeDownloadUseCaseDefinition();

    public InsertMoviesWithEpisodeDownloadUseCaseDefinition() {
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
        // Both insert use cases are resolved only after it passes the null check; a null it
        // resolves neither.
        if (it != null) {
            // Java evaluates arguments left to right, so the movie use case is resolved first; if
            // that lookup throws, the episode one is never requested.
            return new InsertMoviesWithEpisodeDownloadUseCase(
                (InsertMovieDownloadUseCase)
                    scope.a(o_2.a(InsertMovieDownloadUseCase.class), null, null),
                (InsertEpisodeDownloadUseCase)
                    scope.a(o_2.a(InsertEpisodeDownloadUseCase.class), null, null));
        }
        i_2.a("it");
        throw null;
    }
}
