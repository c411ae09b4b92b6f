/*
 * Hosts a two-tab pager of income and customer fragments under a pull-to-refresh header fed by
 * MakerViewModel.distributionCenter. initView builds the pager and the tab indicator bound to it,
 * attaches the click and refresh handlers, and makes the first request. createObserver passes
 * results from distributionCenterData and refundGoodsData to handler objects that each receive
 * this activity.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.ext.parseState
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcPrecisionPushCenterBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.utils.ViewPagerUtils
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.ui.frg.MyClientFrg
import com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 精推中心: the maker hub, income and customers below the distribution centre's figures
 */
class PrecisionPushCenterAtc : BaseActivity<BaseModel, AcPrecisionPushCenterBinding>() {

    val viewModel: MakerViewModel by viewModels()

    var ifUpdate = false

    var u_type = ""

    override fun initView(savedInstanceState: Bundle?) {
        // orEmpty turns a missing extra into an empty string, so u_type is never null after this
        // line.
        u_type = intent.getStringExtra("u_type").orEmpty()
        init(mDatabind.titleBar, "精推中心", this)
        // The fragment order must match the titles passed to the navigator on the next line: index
        // 0 is income and index 1 is customers.
        ViewPagerUtils.setupViewPager(mDatabind.viewpager, listOf(MyIncomeFrg.newInstance(), MyClientFrg.newInstance()), supportFragmentManager)
        mDatabind.magic.navigator = Tools.getTitleCommonNavigator(this, arrayListOf("我的收益", "我的客户"), CommonNavigatorItemClickListener(mDatabind))
        ViewPagerHelper.bind(mDatabind.magic, mDatabind.viewpager)
        mDatabind.tvAgencyCenter.setOnClickListener(AgencyCenterClickListener(mDatabind.tvAgencyCenter, 1000L, this))
        mDatabind.srf.setOnRefreshListener {
            viewModel.distributionCenter()
            // The refresh indicator is finished as soon as the request is issued, not when
            // distributionCenterData later delivers a result.
            it.finishRefresh()
        }
        viewModel.distributionCenter()
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.distributionCenterData.observe(this) { parseState(it, BindDistributionCenter(this), ShowObserveError(this)) }
        viewModel.refundGoodsData.observe(this) { parseState(it, RefreshDistributionCenter(this), ShowBindError(this)) }
    }

    override fun layoutId(): Int = R.layout.ac_precision_push_center
}
