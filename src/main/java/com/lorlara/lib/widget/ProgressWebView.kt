/*
 * A WebView that shows load progress in a thin bar at its top and passes page titles to a single
 * listener.
 */
package com.lorlara.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * WebView with a thin loading bar on top; pages open inside it and their titles go to [receivedTitle].
 */
class ProgressWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private var onTitle: ((String) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        // The bar is a child of the WebView itself and is 6 raw pixels tall at any density.
        addView(progressBar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6))
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides when progress reaches 100 and shows again on any later value below
                // 100.
                progressBar.visibility = if (newProgress < 100) VISIBLE else GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // A missing title arrives as an empty string, and nothing happens until
                // receivedTitle sets a listener.
                onTitle?.invoke(title ?: "")
            }
        }
    }

    fun receivedTitle(block: (String) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier one.
        onTitle = block
    }
}
