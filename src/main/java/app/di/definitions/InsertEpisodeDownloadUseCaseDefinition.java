package app.di.definitions;

import app.di.definitions.download.InsertEpisodeDownloadUseCase;
import app.data.local.dao.DownloadStore;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds an InsertEpisodeDownloadUseCase from the DownloadStore resolved in the scope. */
public final class InsertEpisodeDownloadUseCaseDefinition extends j_2 implements p_2 {
    public static final InsertEpisodeDownloadUseCaseDefinition INSTANCE = new InsertEpisodeDownloadUseCaseDefinition();

    public InsertEpisodeDownloadUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object a(Object receiver, Object parameters) {
        // A receiver of another type fails this cast with ClassCastException before any null check
        // runs.
        r.b.c.o.a scope = (r.b.c.o.a) receiver;
        r.b.c.l.a it = (r.b.c.l.a) parameters;
        if (scope == null) {
            i_2.a("$receiver");
            throw null;
        }
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        // Resolves DownloadStore by class on every call, as the movie insert definition also does.
        return new InsertEpisodeDownloadUseCase(
            (DownloadStore) scope.a(o_2.a(DownloadStore.class), null, null));
    }
}
