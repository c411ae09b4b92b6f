/*
 * Asks RedeemModel for the draw rule when the view is set up. Once drawRuleData delivers a
 * success, its rule string is loaded as HTML into the web view.
 */
package com.lorlara.srxsc.ui.web

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.RuleAcWebBinding
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.RedeemModel

/**
 * 规则说明: the prize draw rules that RedeemRewardsAct opens
 */
class WebAct : BaseActivity<BaseModel, RuleAcWebBinding>() {

    /**
     * This screen gets its own RedeemModel from viewModels(), apart from the BaseModel type the
     * base class is given.
     */
    val viewModel: RedeemModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.getDrawRule()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.drawRuleData.observe(this) {
            // With a null base URL, the rule's relative links have no base to resolve against.
            parseState(it, { bean -> mDatabind.webView.loadDataWithBaseURL(null, bean.rule, "text/html", "utf-8", null) })
        }
    }

    override fun layoutId(): Int = R.layout.rule_ac_web
}
