package app.di.definitions;

import app.domain.download.GetMoviesDownloadAllUseCase;
import app.data.local.dao.DownloadStore;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a GetMoviesDownloadAllUseCase from the DownloadStore resolved in the scope. */
public final class GetMoviesDownloadAllUseCaseDefinition extends j_2 implements p_2 {
    public static final GetMoviesDownloadAllUseCaseDefinition INSTANCE = new GetMoviesDownloadAllUseCaseDefinition();

    public GetMoviesDownloadAllUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object a(Object receiver, Object parameters) {
        // A null receiver passes this cast and fails the check below; any other wrong type throws
        // ClassCastException here.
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
        // Depends on DownloadStore from the local data package, unlike the definitions built on
        // remote repositories.
        return new GetMoviesDownloadAllUseCase(
            (DownloadStore) scope.a(o_2.a(DownloadStore.class), null, null));
    }
}
