/*
 * A Lambda of arity 1, so Kotlin code can call it as a function from Intent to Unit. It sets the
 * reuse flags, the main-menu action and the Live TV menu id on the intent it receives.
 */
package app.splash;

import android.content.Intent;

import com.belmero.whiteflix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up a MainActivity intent that opens the Live TV tab, reusing a running MainActivity.
 */
public final class LiveTvIntentFactory extends Lambda implements Function1 {

    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final LiveTvIntentFactory INSTANCE = new LiveTvIntentFactory();

    public LiveTvIntentFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        // With CLEAR_TOP the activities above MainActivity close, and with SINGLE_TOP the running
        // instance receives the intent in onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("whiteflix.intent.action.main_menu");
        intent.putExtra("menuId", R.id.navLiveTv);
        return Unit.INSTANCE;
    }
}
