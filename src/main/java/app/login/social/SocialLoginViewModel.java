/*
 * Drives social and email sign-in for a screen. It wires Google and Facebook SDK callbacks, starts
 * each provider's sign-in from a fragment, validates and submits email or phone logins, and
 * reports outcomes through two LiveData events. The order of calls matters: setupGoogleClient must
 * run before startGoogleSignIn, which reads the client it stores, and registerFacebookCallback
 * must run before startFacebookLogin so that the Facebook result reaches this view model. Provider
 * results pass through Result.fold into handleGoogleResponse or handleFacebookResponse. Both build
 * a CheckDataLoginRequest for checkDataLoginUseCase, while email logins go through loginUseCase to
 * handleLogin. Each path turns loading on when it starts, and the handlers turn it off before they
 * post an event.
 */
package app.login.social;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseViewModel;
import app.result.Result;
import app.result.SingleEventLiveData;
import app.session.SessionManager;
import app.domain.login.CheckDataLoginUseCase;
import app.domain.login.LoginUseCase;
import com.belmero.whiteflix.source.model.login.TokenLoginDao;
import app.session.dao.login.FacebookDao;
import app.session.dao.login.LoginProviderDao;
import app.tv.client.data.di.request.CheckDataLoginRequest;
import app.tv.client.data.di.request.LoginRequest;
import auth.social.FacebookManager;
import auth.social.GoogleManager;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.belmero.whiteflix.R;

import app.util.AccountExtensionsKt;
import app.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class SocialLoginViewModel extends BaseViewModel {

    /**
     * Used only to look up the error strings that loginWithEmail shows.
     */
    public final Context context;
    public final LoginUseCase loginUseCase;
    public final CheckDataLoginUseCase checkDataLoginUseCase;
    public final FacebookManager facebookManager;
    /**
     * setupGoogleClient fills in its resultCallback and googleSignInClient, and startGoogleSignIn
     * reads the client; its own context supplies the resources for the client.
     */
    public final GoogleManager googleManager;

    /**
     * Posted with null once an email login is saved, so observers react to the event itself, not
     * to its value.
     */
    public final SingleEventLiveData<Unit> navigationEvent;
    /**
     * Carries the LoginProviderDao returned by the check-data request for either provider.
     */
    public final SingleEventLiveData<LoginProviderDao> checkDataEvent;

    public SocialLoginViewModel(
            Context context,
            FacebookManager facebookManager,
            GoogleManager googleManager,
            LoginUseCase loginUseCase,
            CheckDataLoginUseCase checkDataLoginUseCase
    ) {
        super();
        this.context = context;
        this.facebookManager = facebookManager;
        this.googleManager = googleManager;
        this.loginUseCase = loginUseCase;
        this.checkDataLoginUseCase = checkDataLoginUseCase;
        navigationEvent = new SingleEventLiveData();
        checkDataEvent = new SingleEventLiveData();
    }

    public final SingleEventLiveData<Unit> getNavigationEvent() {
        return navigationEvent;
    }

    public final SingleEventLiveData<LoginProviderDao> getCheckDataEvent() {
        return checkDataEvent;
    }

    /**
     * Installs the Google result callback and builds the sign-in client, storing both on
     * googleManager; startGoogleSignIn depends on this having run.
     */
    public final void setupGoogleClient() {
        GoogleManager googleManager = this.googleManager;
        // Receives each Result that googleManager delivers and folds it with bound references to
        // handleGoogleResponse and handleFailure on this view model.
        final class GoogleResultCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                Result result = (Result) value;
                result.fold(
                        new GoogleResponseHandler(SocialLoginViewModel.this),
                        new GoogleFailureHandler(SocialLoginViewModel.this)
                );
                return Unit.INSTANCE;
            }

            GoogleResultCallback() {
                super(1);
            }
        }
        googleManager.resultCallback = new GoogleResultCallback();
        Context clientContext = googleManager.context;
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        String serverClientId = googleManager.context.getResources().getString(R.string.server_client_id);
        // Requests an ID token for the server client id, then the email scope
        builder.requestIdToken(serverClientId);
        builder.requestEmail();
        // The options are the default sign-in plus an ID token and email; getClient only builds
        // the client and starts no UI.
        GoogleSignInClient client = GoogleSignIn.getClient(clientContext, builder.build());
        // startGoogleSignIn reads this field to get the sign-in intent.
        googleManager.googleSignInClient = client;
    }

    /**
     * Turns loading on, then launches the Google sign-in activity from the fragment; the result
     * comes back to that fragment with request code 101, and loading stays on until a handler
     * clears it.
     */
    public final void startGoogleSignIn(Fragment fragment) {
        setLoading(true);
        GoogleSignInClient googleSignInClient = googleManager.googleSignInClient;
        Intent intent = googleSignInClient.getSignInIntent();
        fragment.startActivityForResult(intent, 101);
    }

    /**
     * Registers a callback on facebookManager, using the given CallbackManager, that folds each
     * Result into handleFacebookResponse or handleFailure; the Facebook SDK only delivers a login
     * result through a CallbackManager that receives the activity result.
     */
    public final void registerFacebookCallback(CallbackManager callbackManager) {
        final class FacebookResultCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                Result result = (Result) value;
                result.fold(
                        new FacebookResponseHandler(SocialLoginViewModel.this),
                        new FacebookFailureHandler(SocialLoginViewModel.this)
                );
                return Unit.INSTANCE;
            }

            FacebookResultCallback() {
                super(1);
            }
        }
        facebookManager.registerCallback(callbackManager, new FacebookResultCallback());
    }

    public final void startFacebookLogin(Fragment fragment) {
        setLoading(true);
        // Asks only for the public_profile and email read permissions; the outcome arrives through
        // the callback set in registerFacebookCallback.
        LoginManager.getInstance().logInWithReadPermissions(fragment, CollectionsKt.listOf(new String[]{"public_profile", "email"}));
    }

    /**
     * Validates before any request and stops at the first broken rule, showing its message without
     * turning loading on. The rules are checked in this order: an empty identifier, an identifier
     * that is neither an email nor a phone number, then an empty password. For example, ("",
     * "secret") stops at the first check even though the password is present. The email parameter
     * may also hold a phone number.
     */
    public final void loginWithEmail(String email, String password) {
        if (email.length() == 0) {
            showError(context.getString(R.string.login_error_email_phone_empty));
            return;
        }
        if (!AccountExtensionsKt.isEmail(email) && !AccountExtensionsKt.isPhone(email)) {
            showError(context.getString(R.string.login_error_email_or_phone));
            return;
        }
        if (password.length() == 0) {
            showError(context.getString(R.string.register_error_password_empty));
            return;
        }
        setLoading(true);
        // Runs loginUseCase with the request through collectResult; the TokenLoginDao goes to
        // handleLogin, and a message and code go to handleFailure.
        ExtensionsKt.collectResult(this, loginUseCase, new LoginRequest(email, password), new SocialLoginViewModel.LoginAction(this), new SocialLoginViewModel.LoginFailureAction(this));
    }

     /**
      * Bound reference to handleLogin, given to collectResult as the handler that receives the
      * TokenLoginDao of an email login.
      */
     final class LoginAction extends FunctionReference implements Function1 {
        @Override
        public Object invoke(Object value) {
            TokenLoginDao tokenLoginDao = (TokenLoginDao) value;
            ((SocialLoginViewModel) receiver).handleLogin(tokenLoginDao);
            return Unit.INSTANCE;
        }

        private LoginAction(SocialLoginViewModel viewModel) {
            super(1, viewModel);
        }

        @Override
        public final String getName() {
            return "handleLogin";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class);
        }

        @Override
        public final String getSignature() {
            return "handleLogin(Lcom/example/streamapp/source/model/login/TokenLoginDao;)V";
        }
    }

    /**
     * Bound reference that passes the message and the int code of a failed email login on to
     * handleFailure.
     */
    static final class LoginFailureAction extends FunctionReference implements Function2 {
        @Override
        public Object invoke(Object message, Object code) {
            String errorMessage = (String) message;
            int errorCode = ((Number) code).intValue();
            ((SocialLoginViewModel) receiver).handleFailure(errorMessage, errorCode);
            return Unit.INSTANCE;
        }

        private LoginFailureAction(SocialLoginViewModel viewModel) {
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
    /**
     * Normalizes a possibly null account: the ID token, photo URL, email and display name each
     * fall back to an empty string, so the request never holds null. For example, an account
     * without a photo sends imageUrl as "". The values are then sent to checkDataLoginUseCase.
     */
    public final void handleGoogleResponse(GoogleSignInAccount account) {
        String _email;
        String photoUrl;
        String name;
        String _token = account != null ? account.getIdToken() : null;
        if (_token == null) {
            _token = "";
        }
        String token = _token;
        if (account != null && account.getPhotoUrl() != null) {
            photoUrl = account.getPhotoUrl().toString();
        } else {
            photoUrl = null;
        }
        if (photoUrl == null) {
            photoUrl = "";
        }
        String imageUrl = photoUrl;

        if (account != null) {
            _email = account.getEmail();
        } else {
            _email = null;
        }
        if (_email == null) {
            _email = "";
        }
        String email = _email;

        if (account != null) {
            name = account.getDisplayName();
        } else {
            name = null;
        }
        if (name == null) {
            name = "";
        }
        String displayName = name;

        // Google requests send the ID token and leave the third field empty, the reverse of the
        // Facebook path, which leaves the token empty and sends a user id there.
        ExtensionsKt.collectResult(this,
                checkDataLoginUseCase,
                new CheckDataLoginRequest(
                        "google",
                        token,
                        "",
                        imageUrl,
                        email,
                        displayName
                ),
                new GoogleCheckDataAction(this),
                new GoogleFailureAction(this)
        );
    }

    /**
     * Passes the check-data result, with the bound view model, to the static handleCheckDataLogin.
     */
    final class GoogleCheckDataAction extends FunctionReference implements Function1 {
        @Override
        public Object invoke(Object value) {
            LoginProviderDao loginProviderDao = (LoginProviderDao) value;
            SocialLoginViewModel.handleCheckDataLogin((SocialLoginViewModel) receiver, loginProviderDao);
            return Unit.INSTANCE;
        }

        private GoogleCheckDataAction(SocialLoginViewModel viewModel) {
            super(1, viewModel);
        }

        @Override
        public final String getName() {
            return "handleCheckDataLogin";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class);
        }

        @Override
        public final String getSignature() {
            return "handleCheckDataLogin(Lcom/example/streamapp/source/model/profile/login/LoginProviderDao;)V";
        }
    }
    /**
     * Bound reference that passes the message and code of a failed Google check-data request on to
     * handleFailure.
     */
    static final class GoogleFailureAction extends FunctionReference implements Function2 {
        @Override
        public Object invoke(Object message, Object code) {
            String errorMessage = (String) message;
            int errorCode = ((Number) code).intValue();
            ((SocialLoginViewModel) receiver).handleFailure(errorMessage, errorCode);
            return Unit.INSTANCE;
        }

        private GoogleFailureAction(SocialLoginViewModel viewModel) {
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
    /**
     * Applies the same normalization to Facebook data: the user id, email and name fall back to
     * empty strings, including when facebookDao itself is null.
     */
    public final void handleFacebookResponse(FacebookDao facebookDao) {
        String _userId;
        String userId = facebookDao != null ? facebookDao.userId : null;
        if (userId == null) {
            _userId = "";
        } else {
            _userId = userId;
        }
        String _userEmail;
        String userEmail = facebookDao != null ? facebookDao.userEmail : null;
        if (userEmail == null) {
            _userEmail = "";
        } else {
            _userEmail = userEmail;
        }
        String _userName;
        String userName = facebookDao != null ? facebookDao.userName : null;
        if (userName == null) {
            _userName = "";
        } else {
            _userName = userName;
        }

        // Sends no token and no image; the Facebook user id goes in the third field.
        ExtensionsKt.collectResult(this, checkDataLoginUseCase,
                new CheckDataLoginRequest(
                        "facebook",
                        "",
                        _userId,
                        "",
                        _userEmail,
                        _userName
                ), new FacebookCheckDataAction(this),
                new FacebookFailureAction(this)
        );
    }

    /**
     * Has the same effect as GoogleCheckDataAction, so both providers end in handleCheckDataLogin.
     */
    final class FacebookCheckDataAction extends FunctionReference implements Function1 {
        @Override
        public Object invoke(Object value) {
            LoginProviderDao loginProviderDao = (LoginProviderDao) value;
            SocialLoginViewModel.handleCheckDataLogin((SocialLoginViewModel) receiver, loginProviderDao);
            return Unit.INSTANCE;
        }

        private FacebookCheckDataAction(SocialLoginViewModel viewModel) {
            super(1, viewModel);
        }

        @Override
        public final String getName() {
            return "handleCheckDataLogin";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class);
        }

        @Override
        public final String getSignature() {
            return "handleCheckDataLogin(Lcom/example/streamapp/source/model/profile/login/LoginProviderDao;)V";
        }
    }
    /**
     * Bound reference that passes the message and code of a failed Facebook check-data request on
     * to handleFailure.
     */
    static final class FacebookFailureAction extends FunctionReference implements Function2 {
        @Override
        public Object invoke(Object message, Object code) {
            String errorMessage = (String) message;
            int errorCode = ((Number) code).intValue();
            ((SocialLoginViewModel) receiver).handleFailure(errorMessage, errorCode);
            return Unit.INSTANCE;
        }

        private FacebookFailureAction(SocialLoginViewModel viewModel) {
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

    /**
     * Saves the login in SessionManager before clearing loading and posting navigationEvent, so
     * the session is written before the event is posted.
     */
    public final void handleLogin(TokenLoginDao tokenLoginDao) {
        SessionManager.getInstance().saveLogin(tokenLoginDao);
        setLoading(false);
        navigationEvent.postValue(null);
    }
    /**
     * Called by both check-data references with their bound view model; it turns loading off, then
     * posts the provider data so the screen can decide the next step.
     */
    public static final void handleCheckDataLogin(SocialLoginViewModel socialLoginViewModel, LoginProviderDao loginProviderDao) {
        socialLoginViewModel.setLoading(false);
        socialLoginViewModel.checkDataEvent.postValue(loginProviderDao);
    }
}
