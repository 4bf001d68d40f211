/*
 * Serves as the Koin definition lambda for CheckDataLoginUseCase: invoke takes the resolving scope
 * and the definition parameters, rejects either one being null, then looks up a LoginRepository in
 * that scope and passes it to the use case.
 */
package app.di.definitions;

import app.remote.repository.LoginRepository;
import app.domain.login.CheckDataLoginUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a CheckDataLoginUseCase from the LoginRepository resolved in the scope. */
public final class CheckDataLoginUseCaseDefinition extends Lambda implements Function2 {
    public static final CheckDataLoginUseCaseDefinition INSTANCE = new CheckDataLoginUseCaseDefinition();

    public CheckDataLoginUseCaseDefinition() {
        // The 2 is the arity reported to Lambda, matching the two arguments invoke casts: scope
        // and parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // If checkNotNullParameter ever returns, throw null still ends the call with
        // NullPointerException, so no use case is built.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return new CheckDataLoginUseCase(
            scope.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null));
    }
}
