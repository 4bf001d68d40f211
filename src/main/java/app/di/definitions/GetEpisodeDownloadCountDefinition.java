package app.di.definitions;

import app.remote.repository.LoginRepository;
import app.domain.login.GetEpisodeDownloadCount;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a GetEpisodeDownloadCount from the LoginRepository resolved in the scope. */
public final class GetEpisodeDownloadCountDefinition extends j_2 implements p_2 {
    /**
     * One shared instance; the class holds no fields, so sharing it across calls carries no state.
     */
    public static final GetEpisodeDownloadCountDefinition INSTANCE = new GetEpisodeDownloadCountDefinition();

    public GetEpisodeDownloadCountDefinition() {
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
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        // Each call builds a new GetEpisodeDownloadCount; only the repository comes from the
        // scope.
        return new GetEpisodeDownloadCount(
            (LoginRepository) scope.a(o_2.a(LoginRepository.class), null, null));
    }
}
