/*
 * Turns a one-argument callback that carries a GoogleSignInAccount into a call to
 * SocialLoginViewModel.handleGoogleResponse. It works as a Kotlin bound function reference, and
 * setupGoogleClient passes it to Result.fold as the first handler.
 */
package app.login.social;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class GoogleResponseHandler extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object value) {
        // A null account is passed on as is, and handleGoogleResponse then sends empty strings for
        // every field.
        GoogleSignInAccount account = (GoogleSignInAccount) value;
        ((SocialLoginViewModel) receiver).handleGoogleResponse(account);
        return Unit.INSTANCE;
    }

    public GoogleResponseHandler(SocialLoginViewModel viewModel) {
        super(1, viewModel);
    }

    @Override
    public final String getName() {
        return "handleGoogleResponse";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class);
    }

    @Override
    public final String getSignature() {
        return "handleGoogleResponse(Lcom/google/android/gms/auth/api/signin/GoogleSignInAccount;)V";
    }
}
