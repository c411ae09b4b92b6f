/*
 * One screen for several server-held pages. The start helpers put a type in the intent, initUI
 * picks the title from that type, and initData asks WebViewModel for the matching page. Both
 * LiveData observers hand the returned HTML to the web view through show.
 */
package com.lorlara.srxsc.ui.web

import android.content.Context
import android.content.Intent
import android.view.View
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.utils.WebViewUtils
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.vm.WebViewModel

/**
 * The rich-text pages the server keeps: 1 user agreement, 2 privacy policy, 3 about, 4 announcement.
 */
class WebViewActivity : ViewModelActivity<WebViewModel>(R.layout.activity_browser) {

    /**
     * Read once on first use. A missing extra falls back to type 1, the user agreement.
     */
    private val type by lazy { intent.getIntExtra(EXTRA_ARG_TYPE, TYPE_PROTOCOL) }

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleBrowser)

    override fun setViewModel(): WebViewModel = createViewModel()

    override fun initUI() {
        findViewById<TitleBar>(R.id.titleBrowser).setTitleTextContent(
            when (type) {
                TYPE_PROTOCOL -> "用户协议"
                TYPE_POLICY -> "隐私政策"
                TYPE_ABOUT -> "关于我们"
                else -> "公告"
            }
        )
    }

    override fun initViewModel() {
        // Both observers render the same way. A missing response or missing data shows an empty
        // page.
        viewModel.protocolLiveData.observe(this) { show(it.response?.data) }
        viewModel.noticeLiveData.observe(this) { show(it.response?.data) }
    }

    override fun initData() {
        when (type) {
            TYPE_PROTOCOL -> viewModel.protocol()
            TYPE_POLICY -> viewModel.policy()
            TYPE_ABOUT -> viewModel.about()
            else -> viewModel.notice()
        }
    }

    private fun show(html: String?) {
        // A null value becomes empty HTML before loading.
        WebViewUtils.loadFullScreenHtml(findViewById(R.id.webView), html ?: "")
    }

    companion object {
        /**
         * Public, so another screen can start this one with a type that has no helper, such as 4
         * for the announcement.
         */
        const val EXTRA_ARG_TYPE = "type"
        private const val TYPE_PROTOCOL = 1
        private const val TYPE_POLICY = 2
        private const val TYPE_ABOUT = 3

        fun startProtocol(context: Context) = start(context, TYPE_PROTOCOL)

        fun startPolicy(context: Context) = start(context, TYPE_POLICY)

        fun startAbout(context: Context) = start(context, TYPE_ABOUT)

        private fun start(context: Context, type: Int) =
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_ARG_TYPE, type))
    }
}
