/*
 * Shows a page whose title and body text are supplied by the caller. open packs the text and title
 * into intent extras, and initData later reads them back by the same keys. If an extra is missing,
 * its step is skipped and the view keeps whatever the layout defines. A LifeServiceViewModel is
 * created through the AndroidViewModel factory, but initViewModel registers nothing on it.
 */
package com.lorlara.srxsc.v2.ui.live

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.utils.singleTop

/**
 * 充值说明
 */
class RechargeExplainActivity :
    ViewModelActivity<LifeServiceViewModel>(com.lorlara.srxsc.R.layout.activity_comment_rule) {

    companion object {
        const val TXT = "TXT"
        const val TXT_NAME = "TXT_NAME"
        /**
         * Example: open(activity, "<b>Fee</b>", "Rules") shows the title "Rules" and a bold "Fee"
         * body.
         */
        fun open(activity: Activity, text: String, name: String) {
            val intent = Intent(activity, RechargeExplainActivity::class.java)
            intent.putExtra(TXT, text)
            intent.putExtra(TXT_NAME, name)
            intent.singleTop()
            activity.startActivity(intent)
        }
    }

    override fun initData() {
        val titleName = intent.getStringExtra(TXT_NAME)
        if (titleName != null) {
            findViewById<TitleBar>(com.lorlara.srxsc.R.id.titleWebView)
                .setTitleTextContent(titleName)
        }

        val txt = intent.getStringExtra(TXT)
        if (txt != null) {
            // The body is parsed as HTML, so the tags in the text are rendered as styling instead
            // of shown literally.
            findViewById<TextView>(com.lorlara.srxsc.R.id.containerWeb)
                .text = Html.fromHtml(txt)
        }

    }

    override fun initViewModel() {

    }

    override fun setViewModel(): LifeServiceViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(this.application)
        ).get(LifeServiceViewModel::class.java)

    /**
     * Returns the same TitleBar that initData sets the title on.
     */
    override fun statusTitleBar(): View =
        findViewById<TitleBar>(com.lorlara.srxsc.R.id.titleWebView)
}
