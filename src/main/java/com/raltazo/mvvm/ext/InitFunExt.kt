/*
 * Plain-function forms of the RxTitle and WebView init extensions; both forward unchanged.
 */
package com.raltazo.mvvm.ext

import android.app.Activity
import android.webkit.WebView
import com.raltazo.mvvm.widget.RxTitle

fun init(rxTitle: RxTitle, title: String, activity: Activity) {
    rxTitle.init(title, activity)
}

fun init(webView: WebView) {
    webView.init()
}
