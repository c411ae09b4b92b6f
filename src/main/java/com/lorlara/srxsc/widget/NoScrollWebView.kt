/*
 * Measures the WebView with an almost unbounded AT_MOST height, so it reports its full content
 * height.
 */
package com.lorlara.srxsc.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView as tall as its content, for pages inside a scrolling parent.
 */
class NoScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Shifting right by 2 keeps the size inside the bits a MeasureSpec has for sizes, since
        // the top two bits carry the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
