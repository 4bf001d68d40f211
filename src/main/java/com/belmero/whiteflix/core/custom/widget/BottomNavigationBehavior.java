/*
 * Slides a bottom view out of sight and back as content inside a CoordinatorLayout scrolls
 * vertically. The coordinator asks onStartNestedScroll whether to follow each nested scroll, then
 * passes every pre-scroll delta to onNestedPreScroll, which moves the child by that delta.
 */
package com.belmero.whiteflix.core.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public final class BottomNavigationBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {

        // The scroll is accepted only when the axes are exactly vertical, so a scroll that reports
        // both axes at once is declined.
        if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            return true;
        }
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {

        // Only touch-driven steps reach the superclass; fling steps still move the child.
        if (type == ViewCompat.TYPE_TOUCH) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
        // Keeps the translation within 0 to the child's height: with height 56, translation 50 and
        // dy 10 the result is min(56, 60) = 56. consumed is never written, so the target still
        // scrolls the full dy.
        child.setTranslationY(Math.max(0f, Math.min((float) child.getHeight(), child.getTranslationY() + dy)));
        Log.d(BottomNavigationBehavior.class.getSimpleName(), String.valueOf(child.getTranslationY()));
    }


    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
