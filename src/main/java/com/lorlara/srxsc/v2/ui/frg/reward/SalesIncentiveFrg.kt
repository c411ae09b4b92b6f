/*
 * Hosts two child lists under a two-tab indicator strip and switches between them. initView builds
 * the strip, with titles from CHANNELS, and shows tab 0. Tapping a title moves the indicator
 * through FragmentContainerHelper and calls showFragment, which hides the children held so far and
 * shows or creates the chosen one in a single transaction. Each child is created only when its tab
 * is first chosen and is kept afterwards, so switching back finds it with its already loaded rows.
 */
package com.lorlara.srxsc.v2.ui.frg.reward

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrSalesIncentiveBinding
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.vm.BaseModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SalesIncentiveFrg : BaseFragment<BaseModel, FrSalesIncentiveBinding>() {
    val viewModel: BaseModel by viewModels()
    /**
     * Cached child references. Each is null until its tab is first shown, or until showFragment
     * finds that child already held by the child fragment manager under its tag.
     */
    private var mSalesItemsFrg: SalesItemsFrg? = null
    private var mSalesGrandTotalFrg: SalesGrandTotalFrg? = null

    companion object {
        fun newInstance(): SalesIncentiveFrg {
            val args = Bundle()
            val fragment = SalesIncentiveFrg()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Tab titles. Index 0 selects SalesItemsFrg and index 1 selects SalesGrandTotalFrg in
     * showFragment, so the order and count here must match that when block.
     */
    private val CHANNELS = arrayOf("  单商品奖励  ", "   累计奖励   ")

    private val mFragmentContainerHelper: FragmentContainerHelper by lazy { FragmentContainerHelper() }

    override fun layoutId(): Int = R.layout.fr_sales_incentive

    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initMagicIndicator()
        showFragment(0)
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return CHANNELS.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = CHANNELS[index]
                colorTransitionPagerTitleView.normalColor = CommonUtil.getColor(context, R.color.white)
                colorTransitionPagerTitleView.selectedColor = CommonUtil.getColor(context, R.color.app_app)
                colorTransitionPagerTitleView.setOnClickListener {
                    // The helper only moves the indicator and the content swap happens in
                    // showFragment, so a tap needs both calls.
                    mFragmentContainerHelper.handlePageSelected(index)
                    showFragment(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                // The pill is 2dp shorter than the strip, leaving 1dp above and below it. For a
                // 40px strip at density 1 it is 38px tall with radius 19, which gives fully round
                // ends.
                val lineHeight = context.resources.getDimension(R.dimen.common_navigator_height) - 2 * UIUtil.dip2px(context, 1.0)
                linePagerIndicator.lineHeight = lineHeight
                linePagerIndicator.roundRadius = lineHeight / 2
                linePagerIndicator.setColors(Color.parseColor("#ffffff"))
                return linePagerIndicator
            }
        }
        mDatabind.magic.navigator = commonNavigator
        // The unselected words and the indicator are white, so the strip is drawn in the app colour.
        mDatabind.magic.setBackgroundResource(R.color.app_app)
        // Adjust mode stretches the two titles so they share the strip's width evenly.
        commonNavigator.isAdjustMode = true
        // Attaching lets handlePageSelected animate the indicator to the tapped index without a
        // ViewPager.
        mFragmentContainerHelper.attachMagicIndicator(mDatabind.magic)
    }

    private fun hideFragments(ft: FragmentTransaction) {
        if (mSalesGrandTotalFrg != null) {
            ft.hide(mSalesGrandTotalFrg!!)
        }
        if (mSalesItemsFrg != null) {
            ft.hide(mSalesItemsFrg!!)
        }
    }

    private fun showFragment(index: Int) {
        val ft = childFragmentManager.beginTransaction()
        // Looking up by tag first reuses a child the child fragment manager already holds, such as
        // one restored along with this fragment, instead of adding a second copy into the
        // container.
        if (mSalesItemsFrg == null) {
            mSalesItemsFrg = childFragmentManager.findFragmentByTag("SalesItemsFrg") as? SalesItemsFrg
        }
        if (mSalesGrandTotalFrg == null) {
            mSalesGrandTotalFrg = childFragmentManager.findFragmentByTag("SalesGrandTotalFrg") as? SalesGrandTotalFrg
        }
        // Hiding everything first and then showing one child leaves only the chosen child visible;
        // an index other than 0 or 1 would leave none shown.
        hideFragments(ft)
        when (index) {
            0 -> {
                if (mSalesItemsFrg == null) {
                    mSalesItemsFrg = SalesItemsFrg.newInstance()
                    ft.add(com.raltazo.mvvm.R.id.container, mSalesItemsFrg!!, "SalesItemsFrg")
                } else {
                    ft.show(mSalesItemsFrg!!)
                }
            }
            1 -> {
                if (mSalesGrandTotalFrg == null) {
                    mSalesGrandTotalFrg = SalesGrandTotalFrg.newInstance()
                    ft.add(com.raltazo.mvvm.R.id.container, mSalesGrandTotalFrg!!, "SalesGrandTotalFrg")
                } else {
                    ft.show(mSalesGrandTotalFrg!!)
                }
            }
        }
        // commit schedules the transaction asynchronously, so the child is not yet attached when
        // this returns.
        ft.commit()
    }
}
