package app.ui.livetv;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success block for ad action logging; the returned status is ignored.
 */
public final class AdStatusMapper
extends Lambda
implements Function1 {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final AdStatusMapper INSTANCE = new AdStatusMapper();

    public AdStatusMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object status) {
        return Unit.INSTANCE;
    }
}
