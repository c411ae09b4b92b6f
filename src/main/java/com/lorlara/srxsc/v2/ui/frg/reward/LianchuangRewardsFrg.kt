/*
 * Shows a three-tab screen that swaps child fragments inside one container, one child per tab.
 * initView first picks up any children the child fragment manager already holds by tag. It then
 * builds the tab indicator and shows tab 0. Each tab click moves the indicator through the
 * container helper and calls showFragment. showFragment hides every known child and then shows or
 * lazily adds the chosen one in a single transaction. The three child fields act as a cache, so
 * each child is created at most once per instance.
 */
package com.lorlara.srxsc.v2.ui.frg.reward

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrSalesIncentiveBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.MakerViewModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper

class LianchuangRewardsFrg : BaseFragment<BaseModel, FrSalesIncentiveBinding>() {
    private var mGlobalDividendFrg: GlobalDividendFrg? = null
    private var mDevelopmentAgencyFrg: DevelopmentAgencyFrg? = null
    private var mRedeemRewardsFrg: RedeemRewardsFrg? = null
    val viewModel: MakerViewModel by viewModels()


    /**
     * Tab labels in tab-index order; positions 0 to 2 must line up with the branches in
     * showFragment, and the padding spaces are part of the displayed text.
     */
    private val CHANNELS = arrayListOf("   全球分红   ", " 发展联创佣金 ", "   兑换奖励   ")
    private val mFragmentContainerHelper by lazy { FragmentContainerHelper() }

    override fun layoutId(): Int =
        R.layout.fr_sales_incentive

    override fun initView(savedInstanceState: Bundle?) {
        // Looking children up by tag lets a recreated fragment reuse children the manager restored
        // instead of adding duplicates over them; these tags must equal the ones passed to add.
        mGlobalDividendFrg = childFragmentManager.findFragmentByTag("GlobalDividendFrg") as? GlobalDividendFrg
        mDevelopmentAgencyFrg = childFragmentManager.findFragmentByTag("DevelopmentAgencyFrg") as? DevelopmentAgencyFrg
        mRedeemRewardsFrg = childFragmentManager.findFragmentByTag("RedeemRewardsFrg") as? RedeemRewardsFrg
        initMagicIndicator()
        showFragment(0)
    }

    private fun initMagicIndicator() {
        val commonNavigator = Tools.getCommonNavigator(
            requireContext(),
            CHANNELS,
            object : CommonNavigatorClickListener {
                override fun ok(index: Int) {
                    // Updates the attached indicator's selected tab before the content is
                    // switched.
                    mFragmentContainerHelper.handlePageSelected(index)
                    showFragment(index)
                }
            })
        mDatabind.magic.navigator = commonNavigator
        // Adjust mode spreads the tabs across the indicator's width.
        commonNavigator.isAdjustMode = true
        mFragmentContainerHelper.attachMagicIndicator(mDatabind.magic)
    }

    /**
     * Skips children that were never created, so after the chosen one is shown it is the only
     * visible child.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        mGlobalDividendFrg?.let {
            transaction.hide(it)
        }
        mDevelopmentAgencyFrg?.let {
            transaction.hide(it)
        }

        mRedeemRewardsFrg?.let {
            transaction.hide(it)
        }
    }


    private fun showFragment(index: Int) {
        val fragmentManager: FragmentManager = childFragmentManager

        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        hideFragments(transaction)

        // An index outside 0 to 2 matches no branch, so the commit would leave every child hidden.
        when (index) {
            0 -> {
                // The first visit creates the child and adds it under its tag; later visits show
                // the hidden instance, which keeps its state.
                if (mGlobalDividendFrg == null) {
                    mGlobalDividendFrg = GlobalDividendFrg.newInstance()
                    transaction.add(
                        com.raltazo.mvvm.R.id.container, mGlobalDividendFrg!!,
                        "GlobalDividendFrg"
                    )
                } else {
                    transaction.show(mGlobalDividendFrg!!)
                }
            }
            1 -> {
                if (mDevelopmentAgencyFrg == null) {
                    mDevelopmentAgencyFrg = DevelopmentAgencyFrg.newInstance()
                    transaction.add(
                        com.raltazo.mvvm.R.id.container, mDevelopmentAgencyFrg!!,
                        "DevelopmentAgencyFrg"
                    )
                } else {
                    transaction.show(mDevelopmentAgencyFrg!!)
                }
            }
            2 -> {
                if (mRedeemRewardsFrg == null) {
                    mRedeemRewardsFrg = RedeemRewardsFrg.newInstance()
                    transaction.add(
                        com.raltazo.mvvm.R.id.container, mRedeemRewardsFrg!!,
                        "RedeemRewardsFrg"
                    )
                } else {
                    transaction.show(mRedeemRewardsFrg!!)
                }
            }
        }
        // Commits the hide and show or add steps together as one transaction.
        transaction.commit()
    }

    companion object {
        fun newInstance(): LianchuangRewardsFrg {
            val args = Bundle()
            val fragment = LianchuangRewardsFrg()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registers no observers.
     */
    override fun createObserver() {

    }
}
