/*
 * Sets a view's layout size in pixels from the display width, either both sides by ratio or only
 * the height.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Sizes an image view from the screen width, so that tiles keep their shape on every screen.
 */
object ImageLoader {

    /** width = (screen width - offset) / widthRatio, height = (screen width - offset) / heightRatio. */
    @JvmOverloads
    fun load(context: Context, widthRatio: Float, heightRatio: Float, view: View, offset: Int = 0) {
        val width = context.resources.displayMetrics.widthPixels - offset
        setSize(view, (width / widthRatio).toInt(), (width / heightRatio).toInt())
    }

    /** Keeps the width; height = (screen width - both margins - offset) / ratio. */
    @JvmOverloads
    fun load(context: Context, ratio: Float, view: View, marginRes: Int, offset: Int = 0) {
        // Example: a 1080-pixel screen, 16-pixel margins and ratio 1.5 give a height of (1080 -
        // 32) / 1.5 = 698 after truncation. A marginRes of 0 means no margin.
        val margin = if (marginRes != 0) context.resources.getDimensionPixelSize(marginRes) else 0
        val width = context.resources.displayMetrics.widthPixels - 2 * margin - offset
        setSize(view, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, (width / ratio).toInt())
    }

    private fun setSize(view: View, width: Int, height: Int) {
        // Without layout params new ones are made. Either way they are set back on the view, so it
        // lays out again.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }
}
