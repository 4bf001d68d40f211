/*
 * One click listener serves the register screen's sign-in, sign-up and skip buttons and branches
 * on the clicked view's id. Sign-up reads the five form fields through the fragment's view cache
 * and passes them to the view model's register method, which does all validation. Sign-in and skip
 * share one navigation path: they start another activity and then finish the hosting activity.
 * Clicks from any other view do nothing.
 */
package auth.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.belmero.whiteflix.R;
import com.belmero.whiteflix.ui.main.MainActivity;
import com.belmero.whiteflix.ui.profile.login.LoginActivity;

import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import unnamed.IntentHelper;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Supplies the view model, the cached form views and the hosting activity; one fragment is
     * shared by all three button listeners.
     */
    public final RegisterFragment fragment;

    public RegisterClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        int id = view.getId();
        // Sign-in skips both inner branches and falls through to the navigation code below. Skip
        // reaches it through the else-if, and any other id returns early.
        if (id != R.id.buttonSignIn) {
            if (id == R.id.buttonSignUp) {
                RegisterViewModel viewModel = (RegisterViewModel) this.fragment.getViewModel();
                TextInputEditText editName = (TextInputEditText)
                        this.fragment.findViewCached(ViewIds.editName);
                Intrinsics.checkExpressionValueIsNotNull(editName, "editName");
                String name = String.valueOf(editName.getText());
                TextInputEditText editEmail = (TextInputEditText)
                        this.fragment.findViewCached(ViewIds.editEmail);
                Intrinsics.checkExpressionValueIsNotNull(editEmail, "editEmail");
                String email = String.valueOf(editEmail.getText());
                TextInputEditText editPhone = (TextInputEditText)
                        this.fragment.findViewCached(ViewIds.editPhone);
                Intrinsics.checkExpressionValueIsNotNull(editPhone, "editPhone");
                String phone = String.valueOf(editPhone.getText());
                TextInputEditText editPassword = (TextInputEditText)
                        this.fragment.findViewCached(ViewIds.editPassword);
                Intrinsics.checkExpressionValueIsNotNull(editPassword, "editPassword");
                String password = String.valueOf(editPassword.getText());
                TextInputEditText editPasswordConfirm = (TextInputEditText)
                        this.fragment.findViewCached(ViewIds.editPasswordConfirm);
                Intrinsics.checkExpressionValueIsNotNull(editPasswordConfirm, "editPasswordConfirm");
                // The text is passed on untrimmed, so a field holding only spaces is not empty to
                // the view model's length checks.
                viewModel.register(name, email, phone, password, String.valueOf(editPasswordConfirm.getText()));
                return;
            } else if (id != R.id.buttonSkip) {
                return;
            }
        }
        // Sign in opens the login screen, skip goes straight to the main screen
        Intent intent = new Intent(this.fragment.getActivity(),
                id == R.id.buttonSignIn ? LoginActivity.class : MainActivity.class);
        IntentHelper.INSTANCE.invoke(intent);
        // A negative request code makes startActivityForResult act like startActivity, so no
        // result comes back to this fragment.
        this.fragment.startActivityForResult(intent, -1);
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then there is nothing to
        // finish.
        if (activity != null) {
            activity.finish();
        }
    }
}
