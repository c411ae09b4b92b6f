/*
 * Shows revenue details as a two-page ViewPager2 with a tab title strip above it. The first page
 * lists fine-push orders filtered by the "type" extra, and the second lists development-creation
 * entries. Tapping a title moves the pager to that position. Tools.bindViewPager2 links the strip
 * and the pager, and the "index" extra picks the page shown first.
 */
package com.lorlara.srxsc.v2.ui.act.maker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.init
import com.raltazo.mvvm.widget.RxTitle
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.AcDistributionRevenueDetailsBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseActivity
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.DevelopmentCreationFrg
import com.lorlara.srxsc.v2.ui.frg.FinePushOrderFrg
import com.lorlara.srxsc.vm.BaseModel

/**
 * 分销收入明细
 */
class DistributionRevenueDetailsAct : BaseActivity<BaseModel, AcDistributionRevenueDetailsBinding>() {

    val viewModel: BaseModel by viewModels()

    /**
     * Titles are matched to pages by position, so this order must stay the same as the order of
     * mFragments.
     */
    private val CHANNELS = arrayListOf("精推订单", "发展联创")

    override fun layoutId(): Int = R.layout.ac_distribution_revenue_details

    override fun initView(savedInstanceState: Bundle?) {
        val rx_title = findViewById<RxTitle>(R.id.rx_title)
        rx_title.init("分销收入明细",this)
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        val index =  intent.getIntExtra("index",0)
        // A caller that omits "type" gets -1, which is handed to FinePushOrderFrg as is.
        val type =  intent.getIntExtra("type",-1)
        val mFragments = arrayListOf<Fragment>()
        mFragments.add(FinePushOrderFrg.newInstance(type))
        mFragments.add(DevelopmentCreationFrg.newInstance())
        val navigator =
            Tools.getTitleCommonNavigator(this, CHANNELS, object : CommonNavigatorClickListener {
                // Tapping title 1 sets the pager to page 1, which is DevelopmentCreationFrg.
                override fun ok(index: Int) {
                    mDatabind.viewpager.currentItem = index
                }
            })
        mDatabind.magic.navigator = navigator
        navigator.adjustMode = true
        // Each position returns the fragment instance built above rather than creating a new one.
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return  mFragments.size
            }
            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }
        // With only two pages, a limit of 2 keeps both pages created while either one is showing.
        mDatabind.viewpager.offscreenPageLimit = 2
        mDatabind.magic.navigator = navigator
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
        // This runs after the adapter and the strip are linked, so an "index" of 1 opens directly
        // on the second page.
        mDatabind.viewpager.currentItem = index
    }

    override fun createObserver() {
        super.createObserver()

    }
}
