/*
 * Builds a compound button from an inflated layout that holds an image view and a text view, and
 * fills them from XML attributes. The three-argument constructor inflates the layout, reads two
 * resource ids from the styled attributes, then pushes each id that was given into its child view.
 * getDrawable and setImageResource reach the same image view through findViewCached, which
 * remembers each lookup by view id.
 */
package com.belmero.whiteflix.core.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belmero.whiteflix.R;

import app.common.base.ViewIds;
import app.common.base.StyleableAttrs;
import g.f.a.b.p1.c0;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ButtonDrawableTop extends FrameLayout {


    /**
     * Holds -1 when the attribute is absent, and the constructor's checks skip that value.
     */
    public Integer imageResId;
    public Integer textResId;
    /**
     * Created on the first lookup, it maps a view id to the view found for it.
     */
    public HashMap viewCache;

    public final Drawable getDrawable() {
        ImageView imageButton = (AppCompatImageView) this.findViewCached(ViewIds.imageButton);
        return imageButton.getDrawable();
    }

    public final void setImageResource(int resId) {
        ((AppCompatImageView) this.findViewCached(ViewIds.imageButton)).setImageResource(resId);
    }

    public ButtonDrawableTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate the widget layout into this view; mask 2 keeps the default for the third argument.
        c0.a(this, R.layout.widget_button_drawable_top, false, 2);

        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.ButtonDrawableTop, 0, 0);
        try {
            // Index 1 of the styleable array is the image and index 0 is the text.
            this.imageResId = typedArray.getResourceId(1, -1);
            this.textResId = typedArray.getResourceId(0, -1);
        } finally {
            // Recycled in finally so the array is released even if reading throws.
            typedArray.recycle();
        }

        Integer imageResId = this.imageResId;
        if (imageResId != null) {
            int resourceId = imageResId;
            if (resourceId != -1)
                ((AppCompatImageView) this.findViewCached(ViewIds.imageButton)).setImageResource(resourceId);
        }


        Integer textResId = this.textResId;
        if (textResId != null)
            if (textResId != -1)
                ((AppCompatTextView) this.findViewCached(ViewIds.textButton)).setText(getContext().getString(textResId));

    }

    public ButtonDrawableTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ButtonDrawableTop(Context context) {
        this(context, null, 0, 6, null);
    }

    // Applies the default arguments selected by the bit mask.
    public ButtonDrawableTop(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 has bits 2 and 4 set, so attrs becomes null and defStyleAttr becomes
        // 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View findViewCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id with no matching view is searched for again on
        // every call.
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
