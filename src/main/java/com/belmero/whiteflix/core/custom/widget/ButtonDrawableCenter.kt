/*
 * A button that keeps its left or right compound drawable beside the text and centres the pair by
 * widening horizontal padding. Drawable resource ids come from styled attributes and are loaded as
 * VectorDrawableCompat. Every change of drawables, text, padding or size ends in centerContent,
 * which measures the text through textWidth and splits the leftover width into equal left and
 * right padding. Padding that callers set is kept in paddingLeft and paddingRight as a floor that
 * centring never goes below.
 */
package com.belmero.whiteflix.core.custom.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.StyleableAttrs
import java.util.Locale
import java.util.StringTokenizer

class ButtonDrawableCenter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Horizontal padding the caller asked for, used as the minimum by centerContent; only the
     * setPadding override writes these.
     */
    private var paddingLeft = 0
    private var paddingRight = 0
    /**
     * Scratch rectangle for text measurement, created lazily by textWidth and reused afterwards.
     */
    var textBounds: Rect? = null
    /**
     * -1 means no drawable; only left and right are read from attributes, so top and bottom stay
     * -1 unless set from outside.
     */
    var leftDrawableId = -1
    var rightDrawableId = -1
    var topDrawableId = -1
    var bottomDrawableId = -1


    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ButtonDrawableCenter, 0, 0)
        try {
            leftDrawableId = typedArray.getResourceId(0, -1)
            rightDrawableId = typedArray.getResourceId(1, -1)
        } finally {
            typedArray.recycle()
        }

        // The int overload treats 0 as no drawable, hence the clamp; the vector-compat drawables
        // set just below then replace these, and each call recenters.
        setCompoundDrawablesWithIntrinsicBounds(
            maxOf(leftDrawableId, 0),
            maxOf(topDrawableId, 0),
            maxOf(rightDrawableId, 0),
            maxOf(bottomDrawableId, 0)
        )

        setCompoundDrawablesWithIntrinsicBounds(
            loadDrawable(leftDrawableId),
            loadDrawable(topDrawableId),
            loadDrawable(rightDrawableId),
            loadDrawable(bottomDrawableId)
        )
    }

    /**
     * Pixel width of the line that is longest by character count, uppercased when all caps so the
     * measured text matches the drawn text. StringTokenizer drops empty lines, so "ab\n\ncde"
     * yields ["ab", "cde"] and "cde" is measured; on equal lengths the earlier line wins.
     */
    private val textWidth: Int
        get() {
            if (textBounds == null) {
                textBounds = Rect()
            }
            val textPaint = paint
            val text = getText().toString()
            val line: String
            line = if (text.isEmpty()) {
                ""
            } else if (text.contains("\n")) {
                val lines: MutableList<String> = ArrayList()
                val tokens = StringTokenizer(text, "\n")
                while (tokens.hasMoreTokens()) {
                    lines.add(tokens.nextToken())
                }
                if (lines.size == 1) {
                    if (!isAllCaps()) lines[0] else lines[0].uppercase(Locale.getDefault())
                } else {
                    var longestLine = lines.firstOrNull() ?: ""
                    var i = 0
                    val s = lines.size - 1
                    while (i < s) {
                        if (lines[i + 1].length > longestLine.length) longestLine = lines[i + 1]
                        i++
                    }
                    if (isAllCaps()) longestLine.uppercase(Locale.getDefault()) else longestLine
                }
            } else {
                if (isAllCaps()) text.uppercase(Locale.getDefault()) else text
            }
            textPaint.getTextBounds(line, 0, line.length, textBounds)
            return textBounds?.width() ?: 0
        }

    fun loadDrawable(resourceId: Int): VectorDrawableCompat? {
        return if (resourceId == -1) null else VectorDrawableCompat.create(
            context.resources,
            resourceId,
            context.theme
        )
    }

    fun recenter() {
        centerContent(measuredWidth)
    }

    fun centerContent(width: Int) {
        // Zero means the view has not been measured yet, as when recenter runs before layout;
        // onSizeChanged calls again with the real width.
        if (width == 0) return
        gravity = Gravity.CENTER
        val drawables = compoundDrawables
        if (drawables.size != 4) return // Expects left, top, right and bottom.
        val left = drawables[0]
        val right = drawables[2]
        if (left == null && right == null) return // don't bother with any of this.
        val textWidth: Int = textWidth
        val spacing = Math.max(compoundDrawablePadding, 1) // Ensure some form of padding.
        // Width left over after the content. With width 300, one 24 px drawable, spacing 8 and
        // text 100: 300 - 24 - 16 - 100 = 160, so p = 80 on each side. With two drawables the
        // spacing is taken four times.
        val leftRight: Int
        if (left != null && right != null) {
            leftRight =
                width - left.intrinsicWidth - right.intrinsicWidth - textWidth - spacing * 4 // two lots of compoundDP * 2.
        } else {
            val iw: Int = if (left != null) left.intrinsicWidth else right!!.intrinsicWidth
            leftRight = width - iw - spacing * 2 - textWidth // Account for single lot of compoundDP.
        }
        val p = leftRight / 2 // Center everything within the leftovers.
        // super is called so the caller's floor in paddingLeft and paddingRight is not overwritten
        // and the override does not loop back through recenter.
        super.setPadding(
            Math.max(paddingLeft, p),
            paddingTop,
            Math.max(p, paddingRight),
            paddingBottom
        )
    }

    /**
     * All caps counts only when the current transformation's simple class name is
     * AllCapsTransformationMethod; any other transformation, or none, counts as not all caps.
     */
    override fun isAllCaps(): Boolean {
        val method = transformationMethod
        return method != null && method.javaClass.simpleName == "AllCapsTransformationMethod"
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerContent(w)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        recenter()
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        recenter()
    }

    /**
     * Stores left and right as the floor for centring, then recenters, so explicit padding can
     * only widen the final result.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        paddingLeft = left
        paddingRight = right
        recenter()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        recenter()
    }
}
