/*
 * Keeps one-line text within the view's width by refitting its size whenever the text or the size
 * changes.
 */
package com.raltazo.mvvm.widget

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/** A single-line TextView that shrinks its text size until the text fits its width. */
class RxTextAutoZoom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * The size from XML or the theme at construction is the upper bound.
     */
    private val maxTextSize = textSize

    init {
        maxLines = 1
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fit(width)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit(w)
    }

    private fun fit(width: Int) {
        val available = width - paddingLeft - paddingRight
        // Before layout, including calls made during construction, width is 0, so the method
        // returns before it reads maxTextSize.
        if (available <= 0) return
        var size = maxTextSize
        val measurePaint = TextPaint(paint)
        measurePaint.textSize = size
        // Shrinks 1 px per step, never below 8 px. Text 260 px wide at size 40 with 200 px of room
        // ends at size 30.
        while (size > 8f && measurePaint.measureText(text.toString()) > available) {
            size -= 1f
            measurePaint.textSize = size
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
