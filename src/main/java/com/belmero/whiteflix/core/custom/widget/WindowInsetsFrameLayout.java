/*
 * Gives every child the full window insets it receives, then returns those insets unchanged to its
 * parent.
 */
package com.belmero.whiteflix.core.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WindowInsetsFrameLayout extends FrameLayout {

    @Override
    public WindowInsets onApplyWindowInsets( WindowInsets insets) {
        int count = getChildCount();
        // The return value of each child's dispatch is ignored, so what one child consumes does
        // not reduce what the next child receives. With no children the insets pass straight back.
        for (int i = 0; i < count; i++)
            getChildAt(i).dispatchApplyWindowInsets(insets);
        return insets;
    }

    public WindowInsetsFrameLayout(Context context) {
        // Mask 6 sets both defaults, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Applies the default arguments selected by the bit mask.
    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
