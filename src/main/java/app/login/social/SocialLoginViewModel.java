package app.login.social;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseViewModel;
import app.result.Result;
import app.result.SingleEventLiveData;
import com.example.streamapp.data.session.SessionManager;
import app.domain.login.CheckDataLoginUseCase;
import com.example.streamapp.source.domain.login.LoginUseCase;
import com.example.streamapp.source.model.login.TokenLoginDao;
import app.session.dao.login.FacebookDao;
import app.session.dao.login.LoginProviderDao;
import com.example.streamapp.source.remote.request.CheckDataLoginRequest;
import com.example.streamapp.source.remote.request.LoginRequest;
import auth.social.FacebookManager;
import auth.social.GoogleManager;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.belmero.whiteflix.R;

import g.f.a.b.p1.c0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class SocialLoginViewModel extends BaseViewModel {

    public final Context context;
    public final LoginUseCase loginUseCase;
    public final CheckDataLoginUseCase checkDataLoginUseCase;
    public final FacebookManager facebookManager;
    public final GoogleManager googleManager;

    public final SingleEventLiveData<Unit> navigationEvent;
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

    public final void setupGoogleClient() {
        GoogleManager googleManager = this.googleManager;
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
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.t);
        String serverClientId = googleManager.context.getResources().getString(R.string.server_client_id);
        // Requests an ID token for the server client id, then the email scope
        builder.d = true;
        c0.d(serverClientId);
        String currentServerClientId = builder.e;
        c0.a(currentServerClientId == null || currentServerClientId.equals(serverClientId), (Object) "two different server client ids provided");
        builder.e = serverClientId;
        builder.a.add(GoogleSignInOptions.p);
        GoogleSignInClient client = c0.a(clientContext, builder.a());
        googleManager.googleSignInClient = client;
    }

    public final void startGoogleSignIn(Fragment fragment) {
        setLoading(true);
        GoogleSignInClient googleSignInClient = googleManager.googleSignInClient;
        Context clientContext = googleSignInClient.a_4;
        Intent intent;
        // The sign-in intent depends on the client's implementation mode
        switch (g.f.a.d.b.a.d.h.a_4[googleSignInClient.c() - 1]) {
            case 1:
                {
                    GoogleSignInOptions options = googleSignInClient.c;
                    g.f.a.d.b.a.d.c.h.a.a("getFallbackSignInIntent()");
                    intent = g.f.a.d.b.a.d.c.h.a(clientContext, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                intent = g.f.a.d.b.a.d.c.h.a(clientContext, googleSignInClient.c);
                break;
            default:
                {
                    GoogleSignInOptions options = googleSignInClient.c;
                    g.f.a.d.b.a.d.c.h.a.a("getNoImplementationSignInIntent()");
                    intent = g.f.a.d.b.a.d.c.h.a(clientContext, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        fragment.startActivityForResult(intent, 101);
    }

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
        LoginManager.getInstance().a(fragment, n.s.d_2.a(new String[]{"public_profile", "email"}));
    }

    public final void loginWithEmail(String email, String password) {
        if (email.length() == 0) {
            showError(context.getString(R.string.login_error_email_phone_empty));
            return;
        }
        if (!c0.h(email) && !c0.i(email)) {
            showError(context.getString(R.string.login_error_email_or_phone));
            return;
        }
        if (password.length() == 0) {
            showError(context.getString(R.string.register_error_password_empty));
            return;
        }
        setLoading(true);
        c0.a(this, loginUseCase, new LoginRequest(email, password), new SocialLoginViewModel.LoginAction(this), new SocialLoginViewModel.LoginFailureAction(this));
    }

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
    public final void handleGoogleResponse(GoogleSignInAccount account) {
        String _email;
        String photoUrl;
        String name;
        String _token = account != null ? account.f : null;
        if (_token == null) {
            _token = "";
        }
        String token = _token;
        if (account != null && account.j != null) {
            photoUrl = account.j.toString();
        } else {
            photoUrl = null;
        }
        if (photoUrl == null) {
            photoUrl = "";
        }
        String imageUrl = photoUrl;

        if (account != null) {
            _email = account.h;
        } else {
            _email = null;
        }
        if (_email == null) {
            _email = "";
        }
        String email = _email;

        if (account != null) {
            name = account.i;
        } else {
            name = null;
        }
        if (name == null) {
            name = "";
        }
        String displayName = name;

        c0.a(this,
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

        c0.a(this, checkDataLoginUseCase,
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

    public final void handleLogin(TokenLoginDao tokenLoginDao) {
        SessionManager.getInstance().saveToken(tokenLoginDao);
        setLoading(false);
        navigationEvent.postEvent(null);
    }
    public static final void handleCheckDataLogin(SocialLoginViewModel socialLoginViewModel, LoginProviderDao loginProviderDao) {
        socialLoginViewModel.setLoading(false);
        socialLoginViewModel.checkDataEvent.postEvent(loginProviderDao);
    }
}
