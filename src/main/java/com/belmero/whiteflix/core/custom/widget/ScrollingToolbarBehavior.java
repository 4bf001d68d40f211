/*
 * Pushes a MaterialToolbar upward out of sight as content in a CoordinatorLayout scrolls down, and
 * brings it back on scroll up. Both onStartNestedScroll overloads answer through the five-argument
 * one, and onNestedPreScroll shifts the toolbar against each vertical delta.
 */
package com.belmero.whiteflix.core.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ScrollingToolbarBehavior extends CoordinatorLayout.Behavior<MaterialToolbar> {

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, MaterialToolbar child, View directTargetChild, View target, int axes) {
        // Only a scroll whose axes are exactly vertical is followed.
        if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, MaterialToolbar child, View directTargetChild, View target, int axes, int type) {
        return onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, MaterialToolbar child, View target, int dx, int dy, int[] consumed, int type) {

        if (type == ViewCompat.TYPE_TOUCH) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }

        // Keeps the translation within -height to 0: with height 56, translation -50 and dy 10 the
        // result is max(-56, -60) = -56, and min(0, -56) leaves it at -56.
        child.setTranslationY(Math.min(0f, Math.max(-child.getHeight(), child.getTranslationY() - dy)));
        // The values in the bracket are read after the update, so they show the new translation
        // and not the inputs to the clamp.
        Log.d(ScrollingToolbarBehavior.class.getSimpleName(), "min(0,max(" + (-child.getHeight()) + "," + (child.getTranslationY() - dy) + ")  " + child.getTranslationY() + "-" + dy);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, MaterialToolbar child, View dependency) {
        // Any AppBarLayout sibling becomes a dependency, so the coordinator lays it out before
        // this toolbar.
        return dependency instanceof AppBarLayout;
    }

    public ScrollingToolbarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
