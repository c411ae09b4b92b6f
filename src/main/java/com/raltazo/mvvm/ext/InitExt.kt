/*
 * One-call setup helpers for the RxTitle bar and for a WebView.
 */
package com.raltazo.mvvm.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebSettings
import android.webkit.WebView
import com.raltazo.mvvm.widget.RxTitle

/** Sets the centred title; the back button finishes [activity]. */
fun RxTitle.init(title: String, activity: Activity): RxTitle {
    setTitle(title)
    setLeftOnClickListener { activity.finish() }
    // Returns the same bar so that more settings can be chained.
    return this
}

/** Standard settings: JavaScript, DOM storage, page fitted to the width, mixed content allowed. */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.init() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    // Wide viewport together with overview mode lays the page out at its own width, then zooms out
    // to fit the view.
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
}
