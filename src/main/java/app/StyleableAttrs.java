/*
 * Exposes the attribute index arrays of the app's custom button widgets for reading their styled
 * attributes; the class cannot be instantiated.
 */
package app;

import com.belmero.whiteflix.R;

/**
 * The attribute sets of the app's own widgets.
 */
public final class StyleableAttrs {
    /** [0] left drawable, [1] right drawable. */
    public static final int[] ButtonDrawableCenter = R.styleable.ButtonDrawableCenter;
    /** [0] text, [1] image. */
    public static final int[] ButtonDrawableTop = R.styleable.ButtonDrawableTop;

    private StyleableAttrs() {
    }
}
