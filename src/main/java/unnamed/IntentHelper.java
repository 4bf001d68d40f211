/*
 * A one-argument Kotlin function that ignores its intent and returns Unit; INSTANCE serves as the
 * shared default.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The default intent initializer of the screens' start calls: it leaves the intent as built.
 */
public final class IntentHelper extends Lambda<Unit> implements Function1<Intent, Unit> {

    public static final IntentHelper INSTANCE = new IntentHelper();

    public IntentHelper() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public Unit invoke(Intent intent) {
        return Unit.INSTANCE;
    }
}
