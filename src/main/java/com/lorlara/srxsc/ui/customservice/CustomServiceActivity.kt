/*
 * Hosts a web chat page in a WebView that it creates itself and adds to the layout container
 * through WebViewUtils. initUI sets up the settings, a JavaScript bridge and the two clients, and
 * initData loads the page. When the page asks for a file, the chrome client requests storage
 * permission, keeps the page's callback in the callback field and opens the Matisse picker under
 * requestCodeTake. onActivityResult then answers that callback with the picked URIs or null and
 * clears it. The WebView is shown when a page starts loading and hidden after a load error.
 */
package com.lorlara.srxsc.ui.customservice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.MatisseUtils
import com.zhihu.matisse.Matisse
import kotlinx.android.synthetic.main.activity_custom_service.*

/**
 * @description：客服界面
 */

class CustomServiceActivity : BaseActivity(R.layout.activity_custom_service) {

    // Request code that ties the picker launched from onShowFileChooser to its result in
    // onActivityResult.
    val requestCodeTake = 10010
    // Built lazily on the application context on first use in initUI, and passed to
    // WebViewUtils.removeWebView in onDestroy.
    private val webView by lazy { WebView(applicationContext) }
    // Holds the page's pending file chooser callback from permission grant until onActivityResult
    // answers it once and sets it back to null.
    var callback: ValueCallback<Array<Uri>>? = null


    override fun initUI() {
        WebViewUtils.addWebView2Container(webView, container)
        webView.settings.javaScriptEnabled = true

        webView.settings.blockNetworkImage = false
        // Lets a page loaded over HTTPS also load HTTP resources.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.settings.domStorageEnabled = true //开启DOM


        //自适应屏幕
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        //缩放
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = false

        // 关闭缓存机制
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 设置可以访问文件
        webView.settings.allowFileAccess = true
        // 取消支持让js自行打开新窗口
        webView.settings.javaScriptCanOpenWindowsAutomatically = false
        webView.settings.loadsImagesAutomatically = true

        webView.settings.defaultTextEncodingName = "UTF-8"

        // Exposes a JSAndroid instance to page scripts under the global name Android.
        webView.addJavascriptInterface(JSAndroid(this@CustomServiceActivity), "Android")

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webView.visibility = View.VISIBLE
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancels the load on any certificate error instead of proceeding.
                handler?.cancel()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Hides the WebView after a reported load error, and the next onPageStarted makes
                // it visible again.
                webView.visibility = View.GONE
            }
        }


        webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Cancels every JavaScript alert and returns true, so no alert dialog appears.
                result?.cancel()
                return true
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallbacks: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // On grant, the callback is stored and the picker opened, and on denial the page
                // gets null at once. Returning true tells the WebView that the chooser is handled
                // here.
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, onGrant = {
                    callback = filePathCallbacks
                    MatisseUtils.selectPicture(this@CustomServiceActivity, requestCodeTake)
                }) { filePathCallbacks?.onReceiveValue(null) }
                return true
            }
        }
    }

    override fun initData() {
        webView.loadUrl("https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with this request code delivers files; a cancel or an empty pick
        // answers the callback with null.
        if (requestCode == requestCodeTake) {
            val result = if (resultCode == Activity.RESULT_OK) Matisse.obtainResult(data) else null
            if (!result.isNullOrEmpty() && result.size > 0) {
                callback?.onReceiveValue(result.toTypedArray())
            } else {
                callback?.onReceiveValue(null)
            }
            callback = null
        }
    }

    override fun onDestroy() {
        WebViewUtils.removeWebView(webView, container)
        super.onDestroy()
    }

    override fun setImmerse(): Boolean {
        return false
    }
}
