/*
 * FrameLayout that only inflates the template layout into itself, handling constructor defaults
 * the same way as ProgressView.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.belmero.whiteflix.R;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        // Mask 6 selects both defaults: no attribute set and default style 0.
        this(context, null, 0, 6);
    }

    // bits 2 and 4 of defaultsMask select the defaults of attributeSet and defStyleAttr
    public TemplateView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        super(requireContext(context), (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_template, this, true);
    }

    /**
     * Static so it can check the context before the superclass constructor runs; a null context
     * makes checkNotNullParameter throw.
     */
    private static Context requireContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        return context;
    }
}
