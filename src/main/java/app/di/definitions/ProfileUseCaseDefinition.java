package app.di.definitions;

import app.remote.repository.ProfileRepository;
import app.di.definitions.profile.ProfileUseCase;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a ProfileUseCase from the ProfileRepository resolved in the scope. */
public final class ProfileUseCaseDefinition extends j_2 implements p_2 {
    public static final ProfileUseCaseDefinition INSTANCE = new ProfileUseCaseDefinition();

    public ProfileUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object a(Object receiver, Object parameters) {
        // Casting null succeeds in Java, so a null receiver or parameters object reaches the
        // checks below instead of failing here.
        r.b.c.o.a scope = (r.b.c.o.a) receiver;
        r.b.c.l.a it = (r.b.c.l.a) parameters;
        // Receiver is checked first, so when both arguments are null the error names "$receiver".
        if (scope == null) {
            i_2.a("$receiver");
            throw null;
        }
        // Parameters must be non-null even though only the scope is read.
        if (it == null) {
            i_2.a("it");
            throw null;
        }
        return new ProfileUseCase(
            (ProfileRepository) scope.a(o_2.a(ProfileRepository.class), null, null));
    }
}
