package app.di.definitions;

import app.remote.repository.HomeRepository;
import app.domain.movies.download.GetSeriesAllUseCase;
import n.w.b.p_2;
import n.w.c.i_2;
import n.w.c.j_2;
import n.w.c.o_2;

/* Builds a GetSeriesAllUseCase from the HomeRepository resolved in the scope. */
public final class GetSeriesAllUseCaseDefinition extends j_2 implements p_2 {
    public static final GetSeriesAllUseCaseDefinition INSTANCE = new GetSeriesAllUseCaseDefinition();

    public GetSeriesAllUseCaseDefinition() {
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
        // The lookup result is cast, so a binding of another type fails with ClassCastException.
        return new GetSeriesAllUseCase(
            (HomeRepository) scope.a(o_2.a(HomeRepository.class), null, null));
    }
}
