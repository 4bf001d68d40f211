/*
 * Click handler shared by the login screen's buttons; it dispatches on the clicked view's id.
 * Social sign-in and email sign-in go to the fragment's SocialLoginViewModel. The forgot-password
 * button opens a web page in a Trusted Web Activity. The sign-up and skip buttons start another
 * activity and then finish the host activity. Clicks from any other id are ignored.
 */
package app.login.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.belmero.whiteflix.R;
import com.belmero.whiteflix.ui.main.MainActivity;
import com.belmero.whiteflix.ui.profile.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

import unnamed.IntentHelper;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * Host fragment that supplies the view model, the cached input views and the context used to
     * launch screens.
     */
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@Nullable View view) {
        String message;
        Activity activity;
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        switch (view.getId()) {
            case R.id.buttonFacebook:
                fragment.getViewModel().startFacebookLogin(fragment);
                return;

            case R.id.buttonForgot:
                // getActivity() is null when the fragment is not attached, and in that case the
                // forgot-password click does nothing.
                FragmentActivity context = fragment.getActivity();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "a");
                    if ((!(!"https://streaming.example/forgot/password".isEmpty()))) {
                        return;
                    }
                    Uri url = Uri.parse("https://streaming.example/forgot/password");
                    // The page opens with a black toolbar taken from R.color.colorBlack, resolved
                    // against the host activity.
                    TrustedWebActivityIntentBuilder intentBuilder = new TrustedWebActivityIntentBuilder(url);
                    int toolbarColor = ContextCompat.getColor(context, R.color.colorBlack);
                    intentBuilder.setToolbarColor(toolbarColor);
                    message = "TrustedWebActivityIntent…rRes(R.color.colorBlack))";
                    Intrinsics.checkExpressionValueIsNotNull(intentBuilder, message);
                    intentBuilder.buildCustomTabsIntent();
                    // TwaLauncher's Custom Tabs fallback strategy opens the page in a Custom Tab
                    // when a Trusted Web Activity cannot be launched. No session or completion
                    // callback is passed.
                    new TwaLauncher(context).launch(intentBuilder, null, null, TwaLauncher.CCT_FALLBACK_STRATEGY);
                    return;
                }
                return;

            case R.id.buttonGoogle:
                fragment.getViewModel().startGoogleSignIn(fragment);
                return;

            case R.id.buttonLogin:
                SocialLoginViewModel viewModel = fragment.getViewModel();
                // Both fields come from the fragment's view cache. String.valueOf turns a null
                // Editable into the text "null" instead of failing, so the view model always
                // receives two strings.
                AppCompatEditText emailField = (TextInputEditText) fragment.findCachedView(ViewIds.editEmail);
                Intrinsics.checkExpressionValueIsNotNull(emailField, "editEmail");
                String email = String.valueOf(emailField.getText());
                AppCompatEditText passwordField = (TextInputEditText) fragment.findCachedView(ViewIds.editPassword);
                Intrinsics.checkExpressionValueIsNotNull(passwordField, "editPassword");
                viewModel.loginWithEmail(email, String.valueOf(passwordField.getText()));
                return;

            // Sign-up and skip end with break instead of return. After starting their activity
            // they fall through to the shared finish() below the switch.
            case R.id.buttonSignUp:
                Fragment signUpHost = fragment;
                IntentHelper signUpHelper = IntentHelper.INSTANCE;
                Context signUpContext = signUpHost.getActivity();
                Intent registerIntent = new Intent(signUpContext, RegisterActivity.class);
                signUpHelper.invoke(registerIntent);
                signUpHost.startActivityForResult(registerIntent, -1);
                activity = fragment.getActivity();
                break;
            case R.id.buttonSkip:
                Fragment skipHost = fragment;
                IntentHelper skipHelper = IntentHelper.INSTANCE;
                Context skipContext = skipHost.getActivity();
                Intent mainIntent = new Intent(skipContext, MainActivity.class);
                skipHelper.invoke(mainIntent);
                skipHost.startActivityForResult(mainIntent, -1);
                activity = fragment.getActivity();
                break;
            // Any other id returns at once, so neither launching nor finishing happens.
            default:
                return;
        }
        // finish() runs only if the fragment still has an activity at this point.
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
