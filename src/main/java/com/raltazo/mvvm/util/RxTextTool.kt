/*
 * A fluent builder for a SpannableStringBuilder. Each append marks where the next styles start,
 * and into puts the result in a TextView.
 */
package com.raltazo.mvvm.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt

object RxTextTool {

    fun getBuilder(text: CharSequence): Builder = Builder(text)

    /** Builds styled text; each style applies to the text appended last. */
    class Builder(text: CharSequence) {
        private val builder = SpannableStringBuilder(text)
        // Before any append, start is 0, so styles cover the initial text. For example,
        // getBuilder("Hi ").append("you").setBold() bolds only "you", at indices 3 to 6.
        private var start = 0
        private var clickable = false

        fun append(text: CharSequence) = apply {
            start = builder.length
            builder.append(text)
        }

        // Exclusive-exclusive spans do not grow over text that is appended later.
        private fun span(what: Any) = apply { builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

        fun setForegroundColor(@ColorInt color: Int) = span(ForegroundColorSpan(color))

        fun setClickSpan(clickSpan: ClickableSpan) = span(clickSpan).also { clickable = true }

        fun setBold() = span(StyleSpan(Typeface.BOLD))

        fun setProportion(proportion: Float) = span(RelativeSizeSpan(proportion))

        fun into(textView: TextView) {
            // A ClickableSpan only receives taps when LinkMovementMethod is set.
            if (clickable) textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = builder
        }
    }
}
