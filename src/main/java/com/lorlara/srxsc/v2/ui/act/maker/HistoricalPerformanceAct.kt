/*
 * Shows two fragment pages in a ViewPager2 under a tab indicator, with a title bar set to 历史业绩.
 * initView sets the title and then builds the pages, the adapter and the indicator. Tab labels
 * come from titleList, and pages are matched to tabs by list position. A tab tap sets the pager's
 * current item, and Tools.bindViewPager2 receives both the indicator and the pager.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.PurePushAgentFrg
import com.lorlara.srxsc.v2.ui.frg.RankingTaskFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.databinding.AcHistoricalPerformanceBinding

/**
 * 历史业绩界面
 */
class HistoricalPerformanceAct : BaseActivity<BaseModel, AcHistoricalPerformanceBinding>() {

    val viewModel: BaseModel by viewModels()

    /**
     * 标题列表
     */
    var titleList: ArrayList<String> = arrayListOf("精推代理", "普通代理")

    override fun initView(savedInstanceState: Bundle?) {
        val title = findViewById<RxTitle>(R.id.rx_title)
        init(title, "历史业绩", this)
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        //配置切换fragment
        val mFragments = ArrayList<Fragment>()
        // The order of this list must match titleList: position 0 is 精推代理 and position 1 is 普通代理.
        mFragments.add(PurePushAgentFrg.newInstance())
        mFragments.add(RankingTaskFrg.newInstance(1))
        //配置指示器
        val navigator = Tools.getTitleCommonNavigator(this@HistoricalPerformanceAct, titleList,
            object : CommonNavigatorClickListener {
                // index is the tapped tab's position, which is also the page position because both
                // lists share one order.
                override fun ok(index: Int) {
                    mDatabind.viewpager.currentItem = index
                }
            })
        //配置viewpager
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this@HistoricalPerformanceAct) {

            // The page count comes from the fragment list, so adding a page also needs a new title
            // in titleList.
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }
        // With two pages, a limit of 2 keeps the page that is not on screen attached, so switching
        // tabs does not rebuild it.
        mDatabind.viewpager.offscreenPageLimit = 2
        //设置指示器同步viewpager2
        navigator.isAdjustMode = true
        mDatabind.magic.navigator = navigator
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun layoutId() = R.layout.ac_historical_performance

}
