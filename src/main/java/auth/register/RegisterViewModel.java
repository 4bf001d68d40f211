/*
 * Checks the sign-up form and, when every check passes, builds a RegisterRequest and runs the
 * register use case. Fields from an optionally restored social-login user are merged into the
 * request. Checks run in a fixed order and only the first failure is shown, through
 * BaseViewModel.showError. On success handleLogin saves the token login in SessionManager, clears
 * loading and fires registerSignal, which the fragment observes. restoreUser has to run before
 * register, otherwise the request falls back to provider "email" with empty ids.
 */
package auth.register;

import android.content.Context;
import android.os.Bundle;

import com.belmero.whiteflix.R;
import com.belmero.whiteflix.source.model.login.TokenLoginDao;

import app.tv.client.data.di.request.RegisterRequest;
import app.domain.login.SaveEpisodeDownload;
import app.result.SingleEventLiveData;
import app.session.SessionManager;
import app.session.dao.login.LoginProviderDao;
import app.ui.base.BaseViewModel;

import app.util.AccountExtensionsKt;
import app.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class RegisterViewModel extends BaseViewModel {
    /**
     * Social-login user restored from the fragment arguments, or null for a plain email sign-up.
     */
    public LoginProviderDao user;
    public final Context context;
    /**
     * Run by collectResult with the built RegisterRequest.
     */
    public final SaveEpisodeDownload registerUseCase;
    /**
     * Carries no data: the fragment only reacts to each event being fired.
     */
    public final SingleEventLiveData<Unit> registerSignal;

    public RegisterViewModel(Context context, SaveEpisodeDownload registerUseCase) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(registerUseCase, "registerUseCase");
        this.context = context;
        this.registerUseCase = registerUseCase;
        this.registerSignal = new SingleEventLiveData<>();
    }

    public final void register(String name, String email, String phone, String password, String passwordConfirm) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(passwordConfirm, "passwordConfirm");
        // First failing check wins. Example: name "Ann" with email "" gives only the empty-email
        // error. Valid email and phone with password "abc" and confirmation "abd" reach the
        // mismatch error.
        if (name.length() == 0) {
            setError(this.context.getString(R.string.register_error_name));
        } else if (email.length() == 0) {
            setError(this.context.getString(R.string.register_error_email_empty));
        } else if (!AccountExtensionsKt.isEmail(email)) {
            setError(this.context.getString(R.string.register_error_email_invalid));
        } else if (phone.length() == 0) {
            setError(this.context.getString(R.string.register_error_phone_empty));
        } else if (!AccountExtensionsKt.isPhone(phone)) {
            setError(this.context.getString(R.string.register_error_phone_invalid));
        } else if (password.length() == 0) {
            setError(this.context.getString(R.string.register_error_password_empty));
        } else if (passwordConfirm.length() == 0) {
            setError(this.context.getString(R.string.register_error_confirm_password_empty));
        } else if (!Intrinsics.areEqual((Object) password, (Object) passwordConfirm)) {
            setError(this.context.getString(R.string.register_password_not_march));
        } else {
            // Loading is turned on only after validation passes; handleLogin turns it off again.
            setLoading(true);
            LoginProviderDao user = this.user;
            // Plain email sign-up unless a social provider was passed in
            String provider;
            // Example: a restored user with provider "google" sends "google", while a null user or
            // a null provider sends "email".
            if (user == null || (provider = user.provider) == null) {
                provider = "email";
            }
            String facebookId = user != null ? user.facebookId : null;
            String googleId = user != null ? user.googleId : null;
            String imageUrl = user != null ? user.image_url : null;
            // Missing Facebook id, Google id or image URL are sent as empty strings, never null.
            RegisterRequest registerRequest = new RegisterRequest(
                    name, email, phone, password, passwordConfirm,
                    provider,
                    facebookId != null ? facebookId : "",
                    googleId != null ? googleId : "",
                    imageUrl != null ? imageUrl : "");

            // Bound reference to handleLogin, run when registration succeeds
            final class HandleLoginReference extends FunctionReference implements Function1 {
                @Override
                public Object invoke(Object o) {
                    // The success value is cast to TokenLoginDao, so the use case must deliver
                    // that type.
                    TokenLoginDao tokenLoginDao = (TokenLoginDao) o;
                    ((RegisterViewModel) receiver).handleLogin(tokenLoginDao);
                    return Unit.INSTANCE;
                }

                public HandleLoginReference(RegisterViewModel viewModel) {
                    super(1, viewModel);
                }

                /**
                 * Name, owner and signature describe handleLogin to Kotlin function-reference
                 * reflection; invoke calls the method directly.
                 */
                @Override
                public final String getName() {
                    return "handleLogin";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(RegisterViewModel.class);
                }

                @Override
                public final String getSignature() {
                    return "handleLogin(Lcom/belmero/whiteflix/source/model/login/TokenLoginDao;)V";
                }
            }

            // Bound reference to handleFailure, run when registration fails
            final class HandleFailureReference extends FunctionReference implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    String message = (String) o;
                    // The code arrives boxed as a Number and is unboxed to the int that
                    // handleFailure takes.
                    int code = ((Number) o1).intValue();
                    ((RegisterViewModel) receiver).handleFailure(message, code);
                    return Unit.INSTANCE;
                }

                public HandleFailureReference(RegisterViewModel viewModel) {
                    super(2, viewModel);
                }

                @Override
                public final String getName() {
                    return "handleFailure";
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(RegisterViewModel.class);
                }

                @Override
                public final String getSignature() {
                    return "handleFailure(Ljava/lang/String;I)V";
                }
            }

            // One of the two bound references runs depending on the use case result; both stay
            // tied to this view model instance.
            ExtensionsKt.collectResult(this, this.registerUseCase, registerRequest, new HandleLoginReference(this),
                    new HandleFailureReference(this));
        }
    }

    public final void handleLogin(TokenLoginDao tokenLoginDao) {
        SessionManager.getInstance().saveLogin(tokenLoginDao);
        setLoading(false);
        // LiveData.setValue must be called on the main thread, so handleLogin must be invoked
        // there.
        this.registerSignal.setValue((Unit) null);
    }

    private void setError(String message) {
        showError(message);
    }

    public final void restoreUser(Bundle bundle) {
        // A null bundle or a missing "data" entry clears any earlier user to null.
        this.user = bundle != null ? (LoginProviderDao) bundle.getParcelable("data") : null;
    }

    public final LoginProviderDao getUser() {
        return this.user;
    }

    public final SingleEventLiveData<Unit> getRegisterSignal() {
        return this.registerSignal;
    }
}
