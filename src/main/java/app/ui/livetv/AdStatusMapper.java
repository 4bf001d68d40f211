package app.ui.livetv;

import n.p_2;
import n.w.b.l_2;
import n.w.c.j_2;

/**
 * Success block for ad action logging; the returned status is ignored.
 */
public final class AdStatusMapper
extends j_2
implements l_2 {
    /**
     * A single shared instance is enough because the class holds no state.
     */
    public static final AdStatusMapper INSTANCE = new AdStatusMapper();

    public AdStatusMapper() {
        super(1);
    }

    @Override
    public Object a(Object status) {
        return p_2.a;
    }
}
