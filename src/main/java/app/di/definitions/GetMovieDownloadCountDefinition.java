package app.di.definitions;

import app.remote.repository.LoginRepository;
import app.domain.login.GetMovieDownloadCount;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a GetMovieDownloadCount from the LoginRepository resolved in the scope. */
public final class GetMovieDownloadCountDefinition extends j_2 implements p_2 {
    public static final GetMovieDownloadCountDefinition INSTANCE = new GetMovieDownloadCountDefinition();

    public GetMovieDownloadCountDefinition() {
        super(2);
    }

    @Override
    public final Object a(Object receiver, Object parameters) {
        r.b.c.o.a scope = (r.b.c.o.a) receiver;
        r.b.c.l.a it = (r.b.c.l.a) parameters;
        if (scope == null) {
            i_2.a("$receiver");
            // throw null raises NullPointerException in Java, so a null receiver never produces an
            // object, whatever i_2.a does.
            throw null;
        }
        // It is never read; only its being non-null matters.
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        return new GetMovieDownloadCount(
            (LoginRepository) scope.a(o_2.a(LoginRepository.class), null, null));
    }
}
