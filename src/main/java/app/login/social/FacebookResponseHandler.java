/*
 * Turns a one-argument callback that carries a FacebookDao into a call to
 * SocialLoginViewModel.handleFacebookResponse. It works as a Kotlin bound function reference, and
 * registerFacebookCallback passes it to Result.fold as the first handler.
 */
package app.login.social;

import app.session.dao.login.FacebookDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FacebookResponseHandler extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for any other type, while null passes through and
        // handleFacebookResponse turns the missing fields into empty strings.
        FacebookDao facebookDao = (FacebookDao) value;
        ((SocialLoginViewModel) receiver).handleFacebookResponse(facebookDao);
        return Unit.INSTANCE;
    }

    public FacebookResponseHandler(SocialLoginViewModel viewModel) {
        super(1, viewModel);
    }

    @Override
    public final String getName() {
        return "handleFacebookResponse";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class);
    }

    @Override
    public final String getSignature() {
        return "handleFacebookResponse(Lcom/example/streamapp/source/model/profile/login/FacebookDao;)V";
    }
}
