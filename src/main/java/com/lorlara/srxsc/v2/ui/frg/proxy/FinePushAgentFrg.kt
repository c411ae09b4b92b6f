/*
 * Shows an agent screen whose header is filled from monthly sales data and whose body is a two-tab
 * pager. initView asks MakerViewModel for that data with monthSale, and the observer registered in
 * createObserver binds each result to the layout and avatar. initMagicIndicator links a tab
 * navigator to the ViewPager2: tapping a tab moves the pager, and both are then passed to
 * Tools.bindViewPager2.
 */
package com.lorlara.srxsc.v2.ui.frg.proxy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltazo.mvvm.ext.setSingleClickListener
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrFinePushAgentBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.act.maker.MyGoodsAct
import com.lorlara.srxsc.v2.ui.frg.MonthlySalesFrg
import com.lorlara.srxsc.v2.ui.frg.RankingTaskFrg
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel

class FinePushAgentFrg : BaseFragment<BaseModel, FrFinePushAgentBinding>() {

    val viewModel: MakerViewModel by viewModels()

    /**
     * The tab titles line up by index with mFragments, so both lists must keep the same order and
     * length.
     */
    private val CHANNELS = arrayListOf(
        "   月度销售   ",
        "   排名任务   "
    )

    override fun initView(savedInstanceState: Bundle?) {
        // Taps that come within 1000 ms of the last one are dropped.
        mDatabind.tvMyGoods.setSingleClickListener(1000L) {
            startActivity(MyGoodsAct::class.java)
        }
        // The result of this request arrives later through monthSaleData.
        viewModel.monthSale()
        initMagicIndicator()
    }

    private fun initMagicIndicator() {
        // Each page is created once here, and the adapter hands back these same instances by
        // position.
        val mFragments = mutableListOf<Fragment>()
        mFragments.add(MonthlySalesFrg.newInstance())
        mFragments.add(RankingTaskFrg.newInstance(2))
        val commonNavigator = Tools.getCommonNavigator(
            requireContext(), CHANNELS,
            object : CommonNavigatorClickListener {
                // The index is the tab position, so the second tab selects page 1, which is
                // RankingTaskFrg.
                override fun ok(index: Int) {
                    mDatabind.viewpager.currentItem = index
                }
            })
        mDatabind.magic.navigator = commonNavigator
        commonNavigator.isAdjustMode = true
        mDatabind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragments.size
            override fun createFragment(position: Int): Fragment = mFragments[position]
        }
        commonNavigator.isAdjustMode = true
        // With a limit of 2 and only two pages, both pages stay created while the user swipes
        // between them.
        mDatabind.viewpager.offscreenPageLimit = 2
        mDatabind.magic.navigator = commonNavigator
        Tools.bindViewPager2(mDatabind.magic, mDatabind.viewpager)
    }

    override fun createObserver() {
        // Updates are tied to the view's lifecycle, so none arrive after the view is destroyed.
        viewModel.monthSaleData.observe(viewLifecycleOwner) {
            mDatabind.bean = it
            mDatabind.ivAvatar.loadImage(it.avatar)
        }
    }

    override fun layoutId(): Int = R.layout.fr_fine_push_agent

    companion object {
        fun newInstance(): FinePushAgentFrg {
            // The arguments bundle is empty.
            val args = Bundle()
            val fragment = FinePushAgentFrg()
            fragment.arguments = args
            return fragment
        }
    }
}
