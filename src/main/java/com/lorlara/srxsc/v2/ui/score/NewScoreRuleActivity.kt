/*
 * Shows the points rules page. At start it asks the view model for the rules and sets the title.
 * When the live data reports success, it renders the returned text as HTML.
 */
package com.lorlara.srxsc.v2.ui.score

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorlara.lib.base.ViewModelActivity
import com.lorlara.lib.http.HttpResponseStatus
import com.lorlara.lib.widget.TitleBar
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.singleTop
import com.lorlara.srxsc.v2.ui.comment.ResponDataBean
import com.lorlara.srxsc.vm.MineViewModel

class NewScoreRuleActivity : ViewModelActivity<MineViewModel>(R.layout.activity_member_rule) {
	
	override fun statusTitleBar(): View = findViewById<TitleBar>(R.id.titleWebView)
	
	override fun setViewModel(): MineViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application))[MineViewModel::class.java]
	
	override fun initUI() {
	
	}
	
	override fun initData() {
		viewModel.integralRules()
		findViewById<TitleBar>(R.id.titleWebView).setTitleTextContent(getString(R.string.score_rule))
	}
	
	override fun initViewModel() {
		// handlerResponseStatus is called for every emitted status, not only for success, before
		// the success branch reads the body.
		viewModel.integralRulesLiveData.observe(this){
			handlerResponseStatus(it.status,it.statusTip)
			if (it.status== HttpResponseStatus.Status.SUCCESS){
				val t = ((it.response as ResponDataBean?))?.data
				// A null or empty rules body shows fixed placeholder text and skips HTML parsing.
				findViewById<TextView>(R.id.tvRule).text= if (t.isNullOrEmpty()) {
					"暂无数据内容"
				} else {
					Html.fromHtml(t)
				}
			}
		}
	}
	companion object {
		/**
		 * Starts this screen from the given activity, with the intent first passed through
		 * singleTop().
		 */
		fun open(activity: Activity) = activity.startActivity(
			Intent(activity, NewScoreRuleActivity::class.java).singleTop()
		)
	}
}
