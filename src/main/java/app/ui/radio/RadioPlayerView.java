/*
 * Frame layout that passes itself and the same view_player_radio layout to c0.a during
 * construction. It then spans the parent's width and wraps its content's height. Its constructor
 * takes a mask in Kotlin default-argument style, and child views are found through a per-view id
 * cache.
 */
package app.ui.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmero.whiteflix.R;

import g.f.a.b.p1.c0;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RadioPlayerView extends FrameLayout {

    // Bits 2 and 4 of the mask fall back to no attribute set and the default style.
    public RadioPlayerView(@NonNull Context context, @Nullable AttributeSet attributeSet,
                           int defStyleAttr, int mask) {
        // For example, a mask of 2 drops the attribute set but keeps defStyleAttr, and a mask of 4
        // does the opposite.
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }
        c0.a(this, R.layout.view_player_radio, false, 2);
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
        setLayoutParams(new LayoutParams(-1, -2));
    }

    public HashMap viewCache;

    /**
     * Returns the child with the given id and remembers it. An id that finds nothing is stored as
     * null and looked up again on the next call.
     */
    public View findCachedView(int num) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(num);
        if (view == null) {
            view = findViewById(num);
            viewCache.put(num, view);
        }
        return view;
    }
}
