/*
 * Shows the membership rules. initData starts the rules request and sets the title from resources.
 * The observer in initViewModel renders the returned HTML string into a text view. Other screens
 * open it through the companion's open, which wraps the intent with the singleTop helper.
 */
package com.lorlara.srxsc.v2.ui.membernew

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.vm.MemberCenterViewModel
import kotlinx.android.synthetic.main.activity_member_rule.*

/**
 *@Description:会员制度
 */
class NewMemberRuleActivity : ViewModelActivity<MemberCenterViewModel>(R.layout.activity_member_rule) {

    override fun setViewModel(): MemberCenterViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(
            MemberCenterViewModel::class.java
        )
    }

    override fun statusTitleBar(): View {
        return titleWebView
    }

    override fun initUI() {

    }

    override fun initData() {
        // The request is started before the title is set; the result arrives later through the
        // observer.
        getViewModel().memberRules()
        titleWebView.setTitleTextContent(getString(R.string.member_rule))
    }

    override fun initViewModel() {
        getViewModel().memberRulesLiveData.observe(this, {
            // Every emission goes through the base status handling. Only a successful response
            // with non-null data changes tvRule, and its HTML markup is rendered as styled text.
            handlerResponseStatus(it.status, it.statusTip)
            if (it.status == HttpResponseStatus.Status.SUCCESS) {
                (it.response as ResponDataBean?)?.data?.let { data ->
                    tvRule.text = Html.fromHtml(data)
                }
            }
        })
    }

    companion object {
        fun open(activity: Activity) {
            // The intent goes through the singleTop helper before the calling activity starts it.
            activity.startActivity(singleTop(Intent(activity, NewMemberRuleActivity::class.java)))
        }
    }
}
