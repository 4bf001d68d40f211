/*
 * FrameLayout that inflates the progress layout into itself and sets that layout's root view
 * group's visibility from a ProgressItem. Child views are looked up by id once and then kept in a
 * map.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmero.whiteflix.R;

import app.ViewIds;
import app.ui.base.item.ProgressItem;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressView extends FrameLayout {
    public HashMap viewCache;

    public ProgressView(Context context) {
        // Mask 6 sets both bits, so this passes a null attribute set and style 0.
        this(context, null, 0, 6);
    }

    // bits 2 and 4 of defaultsMask select the defaults of attributeSet and defStyleAttr
    public ProgressView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        super(requireContext(context), (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_progress, this, true);
    }

    /**
     * Static because it must run before the superclass constructor; it throws for a null context.
     */
    private static Context requireContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        return context;
    }

    public final void setupView(ProgressItem progressItem) {
        if (progressItem == null) {
            Intrinsics.checkNotNullParameter(progressItem, "item");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) getCachedView(ViewIds.rootViewGroup);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "rootViewGroup");
        // The value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        constraintLayout.setVisibility(progressItem.visibility);
    }

    /**
     * Creates the cache lazily. A view that is found is stored and returned later without another
     * findViewById. A null result is looked up again on each call, because get cannot tell it
     * apart from a missing entry.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(i);
        if (cachedView == null) {
            cachedView = findViewById(i);
            viewCache.put(i, cachedView);
        }
        return cachedView;
    }
}
