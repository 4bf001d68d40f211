package app.di.definitions;

import app.domain.download.InsertMovieDownloadUseCase;
import app.data.local.dao.DownloadStore;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds an InsertMovieDownloadUseCase from the DownloadStore resolved in the scope. */
public final class InsertMovieDownloadUseCaseDefinition extends j_2 implements p_2 {

    public static final InsertMovieDownloadUseCaseDefinition INSTANCE = new InsertMovieDownloadUseCaseDefinition();

    public InsertMovieDownloadUseCaseDefinition() {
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
        // The check is inverted here: a non-null it returns at once, and a null one falls through
        // to the error below.
        if (it != null) {
            return new InsertMovieDownloadUseCase(
                (DownloadStore) scope.a(o_2.a(DownloadStore.class), null, null));
        }
        // Reached only when it is null.
        i_2.a("it");
        throw null;
    }
}
