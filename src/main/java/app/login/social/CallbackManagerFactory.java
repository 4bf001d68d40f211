/*
 * Koin definition function that builds the Facebook CallbackManager. It checks that the scope and
 * the definition parameters are both non-null and then returns a new CallbackManagerImpl.
 */
package app.login.social;

import com.facebook.internal.CallbackManagerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class CallbackManagerFactory extends Lambda implements Function2 {
    /**
     * Shared stateless instance that LoginModule registers as the CallbackManager definition.
     */
    public static final CallbackManagerFactory INSTANCE = new CallbackManagerFactory();

    public CallbackManagerFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        DefinitionParameters parameters = (DefinitionParameters) obj2;
        // A null scope or null parameters fails inside Kotlin's intrinsic check with a
        // NullPointerException, so the `throw null` after it is never reached.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        } else if (parameters != null) {
            CallbackManagerImpl create = new CallbackManagerImpl();
            Intrinsics.checkExpressionValueIsNotNull(create, "CallbackManager.Factory.create()");
            return create;
        } else {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
    }
}
