/*
 * Shows a home screen with two swipeable pages, a titled tab bar and three header shortcuts.
 * initView wires the service, coupon and message buttons, then builds the pager.
 * initMagicIndicator creates the two page fragments, attaches them to the ViewPager through the
 * child fragment manager, and binds a title bar whose tab count comes from titleList. The page
 * list and titleList are matched by position, so both must keep the same order and length. Public
 * methods let a host switch pages or turn swiping on or off after the view exists.
 */
package com.lorlara.srxsc.v2.ui.frg.reward

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrNewHomeV3Binding
import com.lorlara.srxsc.utils.ViewPagerUtils
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.frg.HomeNewV3TopFragment
import com.lorlara.srxsc.v2.ui.frg.PurePushV2Frg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.widget.ScaleTransitionPager32TitleView
import com.meiqia.meiqiasdk.util.MQIntentBuilder

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Home screen with two tabs, the shop page and PurePushV2Frg, switched by a MagicIndicator title
 * bar bound to the ViewPager.
 */
class NewHomeV3Frg : BaseFragment<BaseModel, FrNewHomeV3Binding>() {
    /**
     * Builds the fragment with an empty arguments bundle, since the screen takes no parameters.
     */
    companion object {
        fun newInstance(): NewHomeV3Frg {
            val frg = NewHomeV3Frg()
            val args = Bundle()
            frg.arguments = args
            return frg
        }
    }

    override fun layoutId() = R.layout.fr_new_home_v3

    override fun initView(savedInstanceState: Bundle?) {

        // Each shortcut uses setSingleClickListener rather than a plain click listener, and the
        // contexts are resolved only when tapped, while the fragment is attached.
        mDatabind.ivService.setSingleClickListener {
            val intent = MQIntentBuilder(requireContext()).build()
            startActivity(intent)
        }
        mDatabind.ivCoupon.setSingleClickListener {
            NewCouponActivity.toCenter(requireActivity())
        }
        mDatabind.ivMessage.setSingleClickListener {
            startActivity(ChatMessageActivity::class.java)
        }
        initMagicIndicator()
    }

    /**
     * Declared on the base model; it takes no part in this screen's logic.
     */
    val viewModel: BaseModel by viewModels()
    /**
     * The navigator asks for one title per index, so index 0 labels the first fragment added in
     * initMagicIndicator and index 1 the second.
     */
    var titleList = arrayListOf("  商城  ", "精推")
    override fun createObserver() {

    }

    private fun initMagicIndicator() {
        val mDataList = ArrayList<Fragment>()
        mDataList.add(HomeNewV3TopFragment.newInstance())
        mDataList.add(PurePushV2Frg.newInstance())
        val commonNavigator = CommonNavigator(activity)
        // The tab count comes from titleList, not from mDataList, so adding a page needs a
        // matching title.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ScaleTransitionPager32TitleView(context)
                colorTransitionPagerTitleView.text = titleList[index]
                colorTransitionPagerTitleView.normalColor = CommonUtil.getColor(context, R.color.black_3d)
                colorTransitionPagerTitleView.selectedColor = CommonUtil.getColor(context, R.color.red_c8)
                // Tapping a title selects the page at the same index, for example title 1 opens
                // PurePushV2Frg.
                colorTransitionPagerTitleView.setOnClickListener { mDatabind.viewpager.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null means no indicator is drawn, so only the title's colour and scale
                // mark the selected tab.
                return null
            }
        }
        //绑定vp
        ViewPagerUtils.setupViewPager(mDatabind.viewpager, mDataList, childFragmentManager)
        //不均分填充
        commonNavigator.isAdjustMode = false
        // The navigator gets its adapter before it is attached, and ViewPagerHelper.bind then
        // keeps tab selection and page scrolling in step both ways.
        mDatabind.magic.navigator = commonNavigator
        ViewPagerHelper.bind(mDatabind.magic, mDatabind.viewpager)
    }

    /**
     * Delegates to the project's custom ViewPager, which decides whether swipe gestures change
     * pages.
     */
    fun setCanSlide(isScroll: Boolean) {
        mDatabind.viewpager.setCanSlide(isScroll)
    }

    /**
     * Index 1 is the second page, PurePushV2Frg.
     */
    fun goIndex() {
        mDatabind.viewpager.currentItem = 1
    }
    /**
     * The position goes straight to the ViewPager, so only 0 and 1 select a page here.
     */
    fun goIndexTab(position: Int) {
        mDatabind.viewpager.currentItem = position
    }
}
