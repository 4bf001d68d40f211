package app.di.definitions;

import app.domain.download.GetEpisodeDownloadAllUseCase;
import app.domain.download.GetMoviesDownloadByIdUseCase;
import app.domain.download.GetMoviesDownloadByIdWithEpisodeUseCase;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a GetMoviesDownloadByIdWithEpisodeUseCase from the movie and episode download use cases in the scope. */
public final class GetMoviesDownloadByIdWithEpisodeUseCaseDefinition extends j_2 implements p_2 {
    public static final GetMoviesDownloadByIdWithEpisodeUseCaseDefinition INSTANCE = new GetMoviesDownloadByIdWithEpisodeUseCaseDefinition();

    public GetMoviesDownloadByIdWithEpisodeUseCaseDefinition() {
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
        // Parameters are only checked, not forwarded; neither resolved use case receives them.
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        // Argument order matches the constructor: the by-id movie use case first, then the
        // all-episodes one, and they are resolved in that order.
        return new GetMoviesDownloadByIdWithEpisodeUseCase(
            (GetMoviesDownloadByIdUseCase)
                scope.a(o_2.a(GetMoviesDownloadByIdUseCase.class), null, null),
            (GetEpisodeDownloadAllUseCase)
                scope.a(o_2.a(GetEpisodeDownloadAllUseCase.class), null, null));
    }
}
