/*
 * Koin definition for ProfileUseCase: invoke casts its arguments to Scope and
 * DefinitionParameters, fails on a null for either, and builds the use case from the
 * ProfileRepository resolved in the scope.
 */
package app.di.definitions;

import app.remote.repository.ProfileRepository;
import app.di.definitions.profile.ProfileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/* Builds a ProfileUseCase from the ProfileRepository resolved in the scope. */
public final class ProfileUseCaseDefinition extends Lambda implements Function2 {
    public static final ProfileUseCaseDefinition INSTANCE = new ProfileUseCaseDefinition();

    public ProfileUseCaseDefinition() {
        // Passes arity 2 to Lambda, the number of arguments invoke expects.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // The repository is resolved on every invocation; whether that gives a new or a shared
        // ProfileRepository depends on how that type is defined in the scope.
        return new ProfileUseCase(
            scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
    }
}
