/*
 * Configures WebViews and manages their lifetime. initWebView and the init extension apply two
 * different settings profiles, loadFullScreenHtml wraps an HTML fragment in a page with
 * image-fitting styles, and the container helpers attach a WebView once and tear it down.
 * removeWebView destroys the view, so it must be the last call made on that WebView.
 */
package com.lorlara.lib.utils

import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import com.lorlara.lib.config.BASE_URL

object WebViewUtils {

    fun initWebView(webView: WebView) = webView.run {
        overScrollMode = View.OVER_SCROLL_NEVER
        //启用js
        settings.javaScriptEnabled = true
        //资源宽度超过屏幕显示范围时，支持将资源放大到适应屏幕大小
        settings.useWideViewPort = true
        //资源宽度超过屏幕显示范围时，支持将资源缩小到适应屏幕大小
        settings.loadWithOverviewMode = true
        //不支持缩放
        settings.setSupportZoom(false)
        //最小显示的字体大小值
        settings.minimumFontSize = ScreenUtil.sp(context, 24)
        // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    fun WebView.init() {
        //启用js
        settings.javaScriptEnabled = true

        settings.setSupportZoom(true) //支持缩放
        settings.displayZoomControls = true //显示缩放按钮
        settings.builtInZoomControls = true //支持缩放

        //页面适应
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        // 5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    /**
     * 解决富文本图片大小不匹配
     * width:100% => img,#content {width:100%}
     * height:auto => img{display: block;}
     */
    fun loadFullScreenHtml(webView: WebView, content: String) = webView.run {
        // Wraps the fragment so every image is a full-width block and all margins are zero; for
        // example, "<img src=a.png>" fills the view width.
        val data =
            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style>img,#content{width:100%} img{display: block;}*{margin:0;padding: 0}</style></head><body>" +
                    content +
                    "</body></html>"
        // 此处baseurl, 用于图片路径为相对路径可以进行替换
        loadDataWithBaseURL(BASE_URL, data, "text/html", "utf-8", null)
    }

    fun addWebView2Container(webView: WebView, container: FrameLayout) {
        // A view can have only one parent, and adding one that is already attached would throw, so
        // this returns silently.
        if (webView.parent != null) {
            return
        }
        container.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    //释放WebView
    fun removeWebView(webView: WebView, container: FrameLayout) {
        // Detaching first means destroy() never runs on a view that is still in the hierarchy.
        container.removeAllViews()
        webView.stopLoading()
        webView.clearHistory()
        webView.destroy()
    }

}
