/*
 * Intent-configuring function that attaches the captured login provider profile under the "data"
 * key. LoginFragment applies it to the RegisterActivity intent before starting it.
 */
package app.login.social;

import android.content.Intent;

import app.session.dao.login.LoginProviderDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PutExtraAction extends Lambda implements Function1 {
    public final LoginProviderDao profile;

    public PutExtraAction(LoginProviderDao profile) {
        super(1);
        this.profile = profile;
    }

    @Override
    public Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        if (intent != null) {
            // The receiving screen has to read the profile back under the same "data" key.
            intent.putExtra("data", this.profile);
            return Unit.INSTANCE;
        }
        // A null intent fails the Kotlin parameter check with a NullPointerException.
        Intrinsics.checkNotNullParameter(intent, "$receiver");
        throw null;
    }
}
