/*
 * Shows a header with service, coupon and message buttons above a two-page ViewPager whose tab
 * strip is drawn by a MagicIndicator. initView wires the buttons and then calls
 * initMagicIndicator, which builds the child fragments, fills the pager through
 * childFragmentManager and binds the tab strip to the pager so swipes and title taps stay in step.
 * setCanSlide and goIndex act on the pager through mDatabind, so callers must wait until initView
 * has run.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Context
import android.os.Bundle
import android.widget.Checkable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.ext.lastClickTime
import com.raltazo.mvvm.util.CommonUtil
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrNewHomeBinding
import com.lorlara.srxsc.utils.ViewPagerUtils
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.widget.ScaleTransitionPager32TitleView
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NewHomeFrg : BaseFragment<BaseModel, FrNewHomeBinding>() {

    companion object {
        fun newInstance() = NewHomeFrg().apply {
            arguments = bundleOf()
        }
    }

    val viewModel: BaseModel by viewModels()

    /**
     * Order must match the fragments list in initMagicIndicator: index 0 labels HomeV2Fragment and
     * index 1 labels PurePushV2Frg. getCount reads this list's size, so a title added here without
     * a matching fragment gives a tab with no page.
     */
    var titleList: ArrayList<String> = arrayListOf("  商城  ", "精品推荐")

    override fun initView(savedInstanceState: Bundle?) {
        // Each click handler ignores repeated clicks within 1000 ms (checkable views always pass)
        mDatabind.ivService.let {
            it.setOnClickListener { _ ->
                val currentTimeMillis = System.currentTimeMillis()
                // Example: lastClickTime 5000 and a click at 5800 gives 800, which is not over
                // 1000, so the click is dropped; a click at 6001 passes. Only a click that passes
                // updates lastClickTime, so dropped clicks do not extend the window.
                if (currentTimeMillis - it.lastClickTime > 1000L || it is Checkable) {
                    it.lastClickTime = currentTimeMillis
                    val intent = MQIntentBuilder(requireContext()).build()
                    startActivity(intent)
                }
            }
        }
        mDatabind.ivCoupon.let {
            it.setOnClickListener { _ ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.lastClickTime > 1000L || it is Checkable) {
                    it.lastClickTime = currentTimeMillis
                    NewCouponActivity.toCenter(requireActivity())
                }
            }
        }
        mDatabind.ivMessage.let {
            it.setOnClickListener { _ ->
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - it.lastClickTime > 1000L || it is Checkable) {
                    it.lastClickTime = currentTimeMillis
                    startActivity(ChatMessageActivity::class.java)
                }
            }
        }
        initMagicIndicator()
    }


    override fun createObserver() {
    }

    private fun initMagicIndicator() {
        // Page order fixes the index used by the title views and by goIndex.
        val fragments = ArrayList<Fragment>().apply {
            add(HomeV2Fragment.newInstance())
            add(PurePushV2Frg.newInstance())
        }
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            // With a null indicator no underline is drawn, so only the title colour and scale mark
            // the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPager32TitleView(context)
                titleView.text = titleList[index]
                titleView.normalColor = CommonUtil.getColor(context, R.color.app_999)
                titleView.selectedColor = CommonUtil.getColor(context, R.color.app_app)
                // The tap only moves the pager; ViewPagerHelper.bind then passes the page change
                // back to the tab strip.
                titleView.setOnClickListener {
                    mDatabind.viewpager.currentItem = index
                }
                return titleView
            }
        }
        // The pager is filled before the navigator is attached and bound, so the tab strip starts
        // on a pager that already has its pages.
        ViewPagerUtils.setupViewPager(mDatabind.viewpager, fragments, childFragmentManager)
        // When adjust mode is off, titles keep their own widths and are not stretched to fill the
        // strip.
        commonNavigator.isAdjustMode = false
        mDatabind.magic.navigator = commonNavigator
        ViewPagerHelper.bind(mDatabind.magic, mDatabind.viewpager)
    }

    fun setCanSlide(isScroll: Boolean) {
        mDatabind.viewpager.setCanSlide(isScroll)
    }

    fun goIndex() {
        // Index 1 is PurePushV2Frg, the second entry in the fragments list.
        mDatabind.viewpager.currentItem = 1
    }

    override fun layoutId(): Int = R.layout.fr_new_home
}
