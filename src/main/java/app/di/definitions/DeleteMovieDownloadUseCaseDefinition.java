package app.di.definitions;

import app.domain.download.DeleteMovieDownloadUseCase;
import app.data.local.dao.DownloadStore;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a DeleteMovieDownloadUseCase from the DownloadStore resolved in the scope. */
public final class DeleteMovieDownloadUseCaseDefinition extends j_2 implements p_2 {
    public static final DeleteMovieDownloadUseCaseDefinition INSTANCE = new DeleteMovieDownloadUseCaseDefinition();

    /**
     * The constructor is public, so instances besides INSTANCE can exist; they behave the same,
     * having no state.
     */
    public DeleteMovieDownloadUseCaseDefinition() {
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
        // A null it fails here even though the DownloadStore lookup below does not use it.
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        return new DeleteMovieDownloadUseCase(
            (DownloadStore) scope.a(o_2.a(DownloadStore.class), null, null));
    }
}
