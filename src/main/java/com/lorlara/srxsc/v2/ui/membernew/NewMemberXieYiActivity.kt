/*
 * Shows membership agreement text supplied by the caller as HTML. open puts the text into the
 * intent under TXT and starts the screen, initData sets the title from a string resource, and
 * initUI renders the extra with Html.fromHtml into tvRule. initViewModel registers no observers,
 * so nothing here depends on view model data.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.vm.MemberCenterViewModel

class NewMemberXieYiActivity :
    ViewModelActivity<MemberCenterViewModel>(R.layout.activity_member_rule) {

    companion object {
        /**
         * txt is read back under the same TXT key in initUI, so both must stay in step.
         */
        fun open(activity: Activity, txt: String) {
            val intent = Intent(activity, NewMemberXieYiActivity::class.java)
            intent.putExtra(TXT, txt)
            intent.singleTop()
            activity.startActivity(intent)
        }

        const val TXT = "txt"
    }

    override fun statusTitleBar(): View {
        return findViewById<TitleBar>(R.id.titleWebView)
    }

    override fun setViewModel(): MemberCenterViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[MemberCenterViewModel::class.java]
    }

    override fun initData() {
        findViewById<TitleBar>(R.id.titleWebView).setTitleTextContent(getString(R.string.member_xieyi))
    }

    override fun initUI() {
        // When the extra is missing, tvRule keeps whatever text the layout gives it.
        intent.getStringExtra(TXT)?.let {
            findViewById<TextView>(R.id.tvRule).text = Html.fromHtml(it)
        }
    }

    override fun initViewModel() {

    }
}
