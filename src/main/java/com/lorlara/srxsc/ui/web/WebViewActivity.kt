package com.lorlara.srxsc.ui.web

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.lib.widget.TitleBar
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.WebViewModel

/**
 * Shows a text page of the server by EXTRA_ARG_TYPE: 1 protocol, 2 privacy policy, 3 about, 4 notice.
 */
class WebViewActivity : ViewModelActivity<WebViewModel>(R.layout.activity_web_view) {

    companion object {
        const val EXTRA_ARG_TYPE = "type"

        fun startProtocol(activity: Activity) = start(activity, 1)
        fun startPolicy(activity: Activity) = start(activity, 2)
        fun startAbout(activity: Activity) = start(activity, 3)

        private fun start(activity: Activity, type: Int) =
            activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra(EXTRA_ARG_TYPE, type))
    }

    override fun setViewModel(): WebViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(WebViewModel::class.java)

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleWeb)

    override fun initUI() {
        WebViewUtils.initWebView(findViewById(R.id.webView))
    }

    override fun initData() {
        val type = intent.getIntExtra(EXTRA_ARG_TYPE, 1)
        findViewById<TitleBar>(R.id.titleWeb).setTitleTextContent(
            listOf("用户服务协议", "用户隐私政策", "关于我们", "公告")[type - 1])
        when (type) {
            1 -> viewModel.protocol()
            2 -> viewModel.policy()
            3 -> viewModel.about()
            else -> viewModel.notice()
        }
    }

    override fun initViewModel() {
        viewModel.protocolLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) show(it.response?.data)
        }
        viewModel.noticeLiveData.observe(this) {
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) show(it.response?.data)
        }
    }

    private fun show(html: String?) = WebViewUtils.loadFullScreenHtml(findViewById<WebView>(R.id.webView), html.orEmpty())
}
