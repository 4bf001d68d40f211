/*
 * Register screen fragment. On view creation it subscribes to the view model's register signal,
 * attaches RegisterClickListener to the three buttons, and restores an optional social-login user
 * from its arguments to prefill name, email and logo. Views are looked up through a per-fragment
 * id-to-view HashMap that is emptied when the view is destroyed. When the signal fires,
 * registerSuccess shows a toast, opens the main screen and finishes the host activity.
 * RegisterFactory stores the user under the "data" key, and the view model's restoreUser reads the
 * same key.
 */
package auth.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.belmero.whiteflix.R;
import com.belmero.whiteflix.ui.main.MainActivity;

import app.ViewIds;
import app.session.dao.login.LoginProviderDao;
import app.ui.base.BaseFragment;
import app.coroutine.CallbackObserver;
import app.util.AccountExtensionsKt;
import app.util.ViewExtensionsKt;


import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import unnamed.IntentHelper;

public final class RegisterFragment extends BaseFragment<RegisterViewModel> {
    /**
     * Static factory holder; its constructor argument is an unused marker and is passed null.
     */
    public static final RegisterFactory Companion = new RegisterFactory(null);
    /**
     * Created lazily on first lookup. A view that is not found is stored as null, so the map
     * misses on it and the lookup runs again next time.
     */
    public HashMap viewCache13;
    /**
     * Set once in the constructor and returned by getLayoutId.
     */
    public final int layoutId;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Static and taking the fragment explicitly so RegisterSuccessReference can call it on its
     * bound receiver. The navigation matches the skip button's path: main screen, request code -1,
     * then finish the activity if still attached.
     */
    public static final void registerSuccess(RegisterFragment fragment) {
        String message = fragment.getString(R.string.register_success);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.register_success)");
        AccountExtensionsKt.toast(fragment, message);
        IntentHelper intentHelper = IntentHelper.INSTANCE;
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        intentHelper.invoke(intent);
        fragment.startActivityForResult(intent, -1);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public RegisterFragment() {
        // BaseFragment gets the view model's class, and getViewModel results are cast to
        // RegisterViewModel throughout this class.
        super(Reflection.getOrCreateKotlinClass(RegisterViewModel.class));
        layoutId = R.layout.fragment_register;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // restoreUser must run before getUser below, because getUser only returns what restoreUser
        // stored from the arguments.
        observeViewModel();
        ((MaterialButton) findViewCached(ViewIds.buttonSignIn)).
                setOnClickListener(new RegisterClickListener(this));
        ((AppCompatButton) findViewCached(ViewIds.buttonSignUp)).
                setOnClickListener(new RegisterClickListener(this));
        ((MaterialButton) findViewCached(ViewIds.buttonSkip)).
                setOnClickListener(new RegisterClickListener(this));
        ((RegisterViewModel) getViewModel()).restoreUser(getArguments());
        // Null when there were no arguments or no "data" entry, and then the form stays blank.
        LoginProviderDao loginProviderDao = ((RegisterViewModel) getViewModel()).getUser();
        if (loginProviderDao != null) {
            ((TextInputEditText) findViewCached(ViewIds.editName)).setText(loginProviderDao.name);
            ((TextInputEditText) findViewCached(ViewIds.editEmail)).setText(loginProviderDao.email);
            boolean hasImage = true;
            // An empty image_url leaves the logo as it is. Otherwise the URL is loaded into
            // imageLogo, with 0 passed as the third argument.
            if (loginProviderDao.image_url.length() <= 0) {
                hasImage = false;
            }
            if (hasImage) {
                AppCompatImageView appCompatImageView = (AppCompatImageView)
                        findViewCached(ViewIds.imageLogo);
                Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "imageLogo");
                ViewExtensionsKt.loadImage(appCompatImageView, loginProviderDao.image_url, 0);
            }
        }
    }

    @Override
    public void observeViewModel() {
        // The base class registers its own observers first, and then the register signal is added.
        super.observeViewModel();
        // Bound reference to registerSuccess, run when the register signal fires
        final class RegisterSuccessReference extends FunctionReference implements Function0 {
            @Override
            public Object invoke() {
                RegisterFragment.registerSuccess((RegisterFragment) receiver);
                return Unit.INSTANCE;
            }

            public RegisterSuccessReference(RegisterFragment fragment) {
                super(0, fragment);
            }

            /**
             * Name, owner and signature describe registerSuccess to Kotlin function-reference
             * reflection; invoke does not use them.
             */
            @Override
            public final String getName() {
                return "registerSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(RegisterFragment.class);
            }

            @Override
            public final String getSignature() {
                return "registerSuccess()V";
            }
        }
        // Observed with the fragment as lifecycle owner, so the callback runs only while the
        // fragment is active.
        getViewModel().getRegisterSignal().observe(this, new CallbackObserver(new RegisterSuccessReference(this)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without clearing, a recreated view would get views from the destroyed hierarchy out of
        // the cache.
        clearViewCache();
    }

    /**
     * Returns null before the view exists or after it is gone, and caches nothing in that case.
     */
    public View findViewCached(int i) {
        if (this.viewCache13 == null) {
            this.viewCache13 = new HashMap();
        }
        View view = (View) this.viewCache13.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache13.put(i, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache13;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class RegisterFactory {
        public RegisterFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Bundles the user as a Parcelable under "data", the key restoreUser reads. A null user
         * gives a fragment with an empty form.
         */
        public final RegisterFragment newInstance(LoginProviderDao loginProviderDao) {
            RegisterFragment fragment = new RegisterFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", loginProviderDao);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
