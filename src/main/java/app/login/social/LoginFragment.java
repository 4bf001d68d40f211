/*
 * Login screen fragment that shows fragment_login, attaches a LoginClickListener to every button
 * and reacts to two view-model events. A navigation event shows a success toast and moves to
 * MainActivity. A check-data event either fills in the email or forwards the provider profile to
 * RegisterActivity. The Facebook CallbackManager and the login helper are resolved lazily from
 * Koin once per fragment. The CallbackManager given to the view model in onViewCreated is the same
 * object that later receives activity results. Views found by id are cached, and the cache is
 * emptied when the view is destroyed.
 */
package app.login.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import app.ViewIds;
import auth.social.GoogleManager;
import app.session.dao.login.LoginProviderDao;
import app.ui.base.BaseFragment;
import app.coroutine.CallbackObserver;
import app.util.AccountExtensionsKt;
import app.util.ExtensionsKt;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.belmero.whiteflix.R;
import com.belmero.whiteflix.ui.main.MainActivity;
import com.belmero.whiteflix.ui.profile.register.RegisterActivity;

import kotlin.LazyKt;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import unnamed.IntentHelper;

public final class LoginFragment extends BaseFragment<SocialLoginViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Id-to-view cache used by findCachedView. It is created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache12;
    /**
     * Holds the CallbackManagerImpl produced by CallbackManagerFactory. onViewCreated and
     * onActivityResult both read it, and the Lazy makes them share one instance.
     */
    public final Lazy callbackManager;
    /**
     * Resolved through LoginHelperLazy on first access; onActivityResult forwards every result to
     * it.
     */
    public final Lazy loginHelper;
    public final int layoutId;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Bound function reference with this fragment as receiver. Invoking it calls
        // onLoginSuccess.
        final class LoginSuccessReference extends FunctionReference implements Function0 {
            @Override
            public Object invoke() {
                LoginFragment.onLoginSuccess((LoginFragment) receiver);
                return Unit.INSTANCE;
            }

            public LoginSuccessReference(LoginFragment fragment) {
                super(0, fragment);
            }

            @Override
            public final String getName() {
                return "logIngSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(LoginFragment.class);
            }

            @Override
            public final String getSignature() {
                return "logIngSuccess()V";
            }
        }
        // Each navigation event reaches onLoginSuccess through the CallbackObserver wrapping the
        // reference.
        getViewModel().getNavigationEvent().observe(this, new CallbackObserver(new LoginSuccessReference(this)));
        final class LoginProviderReference extends FunctionReference implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // A null profile fails the Kotlin parameter check with a NullPointerException
                // before handleLoginProvider is reached.
                LoginProviderDao p0 = (LoginProviderDao) obj;
                if (p0 != null) {
                    LoginFragment.onProviderLogin((LoginFragment) receiver, p0);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(p0, "p1");
                throw null;
            }

            public LoginProviderReference(LoginFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final String getName() {
                return "loginProvider";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(LoginFragment.class);
            }

            @Override
            public final String getSignature() {
                return "loginProvider(" + "Lcom/belmero/whiteflix/source/model/profile/login/LoginProviderDao;)V";
            }
        }
        // Each check-data value is routed through onProviderLogin to handleLoginProvider.
        ExtensionsKt.observe(this, getViewModel().getCheckDataEvent(), new LoginProviderReference(this));
    }

    /**
     * Every result first goes to the Facebook callback manager. It then goes to the login helper
     * whether or not Facebook handled the request code, so either sign-in flow can complete here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Facebook callbacks registered for this request code, falling back to the static ones
        CallbackManagerImpl.Callback callback = ((CallbackManagerImpl) this.callbackManager.getValue()).callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        } else {
            CallbackManagerImpl.Callback staticCallback = CallbackManagerImpl.getStaticCallback(Integer.valueOf(requestCode));
            if (staticCallback != null) {
                staticCallback.onActivityResult(resultCode, data);
            }
        }
        ((GoogleManager) this.loginHelper.getValue()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A null view fails the Kotlin parameter check. Otherwise the observers are attached
        // before any button listener is set.
        if (view != null) {
            observeViewModel();
            ((MaterialButton) findCachedView(ViewIds.buttonGoogle)).setOnClickListener(new LoginClickListener(this));
            ((MaterialButton) findCachedView(ViewIds.buttonFacebook)).setOnClickListener(new LoginClickListener(this));
            ((AppCompatButton) findCachedView(ViewIds.buttonLogin)).setOnClickListener(new LoginClickListener(this));
            ((MaterialButton) findCachedView(ViewIds.buttonForgot)).setOnClickListener(new LoginClickListener(this));
            ((MaterialButton) findCachedView(ViewIds.buttonSignUp)).setOnClickListener(new LoginClickListener(this));
            ((MaterialButton) findCachedView(ViewIds.buttonSkip)).setOnClickListener(new LoginClickListener(this));
            // Registers the lazily held CallbackManager whose callbacks map onActivityResult
            // reads. Both reads go through the same Lazy, so registration and dispatch see one
            // instance.
            getViewModel().registerFacebookCallback((CallbackManager) this.callbackManager.getValue());
            getViewModel().setupGoogleClient();
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        throw null;
    }

    public final void handleLoginProvider(LoginProviderDao profile) {
        // With status true, only the profile's email is put into the email field and the screen
        // stays open. Otherwise the profile is attached as the "data" extra, RegisterActivity is
        // started and the host activity is finished if one is attached.
        if (profile.status) {
            ((TextInputEditText) findCachedView(ViewIds.editEmail)).setText(profile.email);
        } else {
            PutExtraAction action = new PutExtraAction(profile);
            Context context = getActivity();
            Intent intent = new Intent(context, RegisterActivity.class);
            action.invoke(intent);
            startActivityForResult(intent, -1);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache12;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the view for an id, caching it. While the fragment has no view, it returns null
     * without caching. A lookup that found nothing is stored as null, reads back as a miss and is
     * searched again on the next call.
     */
    public View findCachedView(int num) {
        if (this.viewCache12 == null) {
            this.viewCache12 = new HashMap();
        }
        View view = (View) this.viewCache12.get(Integer.valueOf(num));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(num);
            this.viewCache12.put(Integer.valueOf(num), view);
        }
        return view;
    }

    /**
     * Passes the view-model class to BaseFragment. Both Lazy values get this fragment as the Koin
     * component, with no qualifier and no parameters, and nothing is resolved until first access.
     */
    public LoginFragment() {
        super(Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class));
        this.callbackManager = LazyKt.lazy(new CallbackManagerLazy(this, null, null));
        this.loginHelper = LazyKt.lazy(new LoginHelperLazy(this, null, null));
        this.layoutId = R.layout.fragment_login;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops findCachedView from returning views of the destroyed hierarchy after
        // the fragment's view is recreated.
        clearViewCache();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Creates the fragment with an empty argument bundle.
         */
        public final LoginFragment newInstance() {
            LoginFragment loginFragment = new LoginFragment();
            Bundle bundle = new Bundle();
            loginFragment.setArguments(bundle);
            return loginFragment;
        }
    }

    /**
     * Static target of the check-data function reference in observeViewModel.
     */
    public static final void onProviderLogin(LoginFragment fragment, LoginProviderDao profile) {
        fragment.handleLoginProvider(profile);
    }

    /**
     * Shows the login_success toast and passes a MainActivity intent to IntentHelper. It then
     * starts that intent and finishes the host activity if one is still attached.
     */
    public static final void onLoginSuccess(LoginFragment fragment) {
        String string = fragment.getString(R.string.login_success);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.login_success)");
        AccountExtensionsKt.toast(fragment, string);
        IntentHelper intentHelper = IntentHelper.INSTANCE;
        FragmentActivity activity = fragment.getActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        intentHelper.invoke(intent);
        fragment.startActivityForResult(intent, -1);
        FragmentActivity hostActivity = fragment.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }
}
