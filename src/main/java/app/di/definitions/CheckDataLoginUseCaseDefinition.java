package app.di.definitions;

import app.remote.repository.LoginRepository;
import app.domain.login.CheckDataLoginUseCase;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a CheckDataLoginUseCase from the LoginRepository resolved in the scope. */
public final class CheckDataLoginUseCaseDefinition extends j_2 implements p_2 {
    public static final CheckDataLoginUseCaseDefinition INSTANCE = new CheckDataLoginUseCaseDefinition();

    public CheckDataLoginUseCaseDefinition() {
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
        // Parameters must be non-null even though they are never read; a null value stops
        // creation.
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        // Only the LoginRepository is taken from the scope; the other two lookup arguments are
        // passed as null.
        return new CheckDataLoginUseCase(
            (LoginRepository) scope.a(o_2.a(LoginRepository.class), null, null));
    }
}
