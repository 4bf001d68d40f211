/*
 * Turns a two-argument callback of a message and a numeric code into a call to
 * SocialLoginViewModel.handleFailure. It works as a Kotlin bound function reference whose receiver
 * is the view model passed to the constructor.
 */
package app.login.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FacebookFailureHandler extends FunctionReference implements Function2 {
    @Override
    public Object invoke(Object message, Object code) {
        String errorMessage = (String) message;
        // The code arrives as a boxed Number and is narrowed with intValue before the call.
        int errorCode = ((Number) code).intValue();
        ((SocialLoginViewModel) receiver).handleFailure(errorMessage, errorCode);
        return Unit.INSTANCE;
    }

    public FacebookFailureHandler(SocialLoginViewModel viewModel) {
        // Arity 2 matches the two invoke arguments, and the view model is stored as the receiver
        // that invoke casts back.
        super(2, viewModel);
    }

    @Override
    public final String getName() {
        return "handleFailure";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class);
    }

    @Override
    public final String getSignature() {
        return "handleFailure(Ljava/lang/String;I)V";
    }
}
