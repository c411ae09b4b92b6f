/*
 * A fluent span builder tied to one TextView, which supplies the context for image spans and
 * receives the text on create.
 */
package com.raltazo.mvvm.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** Builds styled text for a TextView; each style applies to the text appended last; create() sets it. */
class SpanUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()
    private var start = 0

    companion object {
        fun with(textView: TextView) = SpanUtils(textView)
    }

    fun append(text: CharSequence) = apply {
        // start marks the last appended piece, so setForegroundColor colors only that piece; after
        // append("a").append("bc") it covers "bc".
        start = builder.length
        builder.append(text)
    }

    fun appendImage(@DrawableRes resourceId: Int) = apply {
        start = builder.length
        // A single space is the placeholder character that the ImageSpan draws over.
        builder.append(" ")
        builder.setSpan(ImageSpan(textView.context, resourceId), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setForegroundColor(@ColorInt color: Int) = apply {
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun create(): SpannableStringBuilder {
        // Also returns the builder, for callers that need the spans.
        textView.text = builder
        return builder
    }
}
