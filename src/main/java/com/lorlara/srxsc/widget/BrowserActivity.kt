/*
 * Shows a web page in a ProgressWebView and copies each page title it receives into the title bar.
 * The companion's openUrl puts the URL in the launch intent, initUI registers the title callback,
 * and initData loads the URL, doing nothing if the extra is missing.
 */
package com.lorlara.srxsc.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.lorlara.lib.base.BaseActivity
import com.lorlara.lib.widget.ProgressWebView
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop

class BrowserActivity : BaseActivity(R.layout.activity_browser) {

    override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleBrowser)

    override fun initUI() {
        findViewById<ProgressWebView>(R.id.webView).receivedTitle {
            findViewById<TitleBar>(R.id.titleBrowser).setTitleTextContent(it)
        }
    }

    override fun initData() {
        intent.getStringExtra(EXTRA_URL)?.let {
            findViewById<ProgressWebView>(R.id.webView).loadUrl(it)
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        fun openUrl(context: Context, url: String) {
            var intent = Intent(
                context,
                BrowserActivity::class.java
            ).putExtra(EXTRA_URL, url).singleTop()
            // A non-Activity context has no task of its own, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
            if (context !is Activity) {
                intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
