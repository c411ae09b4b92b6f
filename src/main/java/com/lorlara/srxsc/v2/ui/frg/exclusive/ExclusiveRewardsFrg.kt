/*
 * Shows a tabbed rewards screen in which a MagicIndicator tab bar chooses which of three child
 * fragments is visible in one container. Two tabs are MonthlyBonusFrg instances built with
 * different arguments, and the third is a RedeemRewardsFrg. Each child is created the first time
 * its tab is chosen and added under a fixed tag. After that it is only hidden or shown, so its
 * view and state stay alive. When the fragment is recreated, initView looks up the existing
 * children by tag before showing tab 0, so restored children are reused and not added a second
 * time.
 */
package com.lorlara.srxsc.v2.ui.frg.exclusive

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrExclusiveRewardsBinding
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.listener.CommonNavigatorClickListener
import com.lorlara.srxsc.v2.ui.frg.reward.RedeemRewardsFrg
import com.lorlara.srxsc.vm.BaseModel
import net.lucode.hackware.magicindicator.FragmentContainerHelper

class ExclusiveRewardsFrg : BaseFragment<BaseModel, FrExclusiveRewardsBinding>() {

    val viewModel: BaseModel by viewModels()
    /**
     * The position of each title must match the index cases in showFragment (0, 1 and 2).
     */
    var titleList = arrayListOf("销售月度奖励", "  育成奖励  ", "  排名奖励  ")
    private val mFragmentContainerHelper: FragmentContainerHelper by lazy { FragmentContainerHelper() }
    /**
     * These fields stay null until their tab is first shown or a restored child is found by its
     * tag.
     */
    private var mMonthlyBonusFrg: MonthlyBonusFrg? = null
    private var mMonthlyBonusFrg1: MonthlyBonusFrg? = null
    private var mRedeemRewardsFrg: RedeemRewardsFrg? = null


    override fun layoutId(): Int = R.layout.fr_exclusive_rewards

    override fun initView(savedInstanceState: Bundle?) {
        // These tags must match the tags used in showFragment exactly. A mismatch leaves the field
        // null, and a second copy would be added over the restored child.
        mMonthlyBonusFrg = childFragmentManager.findFragmentByTag("MonthlyBonusFrg") as? MonthlyBonusFrg
        mMonthlyBonusFrg1 = childFragmentManager.findFragmentByTag("mMonthlyBonusFrg1") as? MonthlyBonusFrg
        mRedeemRewardsFrg = childFragmentManager.findFragmentByTag("mRedeemRewardsFrg") as? RedeemRewardsFrg
        initMagicIndicator()
        // Tab 0 is shown on every initView, including after recreation.
        showFragment(0)

    }

    private fun initMagicIndicator() {
        val commonNavigator = Tools.getCommonNavigator(
            requireContext(),
            titleList,
            object : CommonNavigatorClickListener {
                override fun ok(index: Int) {
                    // The indicator highlight is moved first and then the content is swapped,
                    // which keeps the tab bar and the container in step.
                    mFragmentContainerHelper.handlePageSelected(index)
                    showFragment(index)
                }
            }
        )

        mDatabind.magic.navigator = commonNavigator
        commonNavigator.isAdjustMode = true

        mFragmentContainerHelper.attachMagicIndicator(mDatabind.magic)
    }

    override fun createObserver() {

    }


    /**
     * Null children are skipped, so on the first call this adds nothing to the transaction.
     */
    private fun hideFragments(ft: FragmentTransaction) {
        if (mMonthlyBonusFrg != null) {
            ft.hide(mMonthlyBonusFrg!!)
        }
        if (mMonthlyBonusFrg1 != null) {
            ft.hide(mMonthlyBonusFrg1!!)
        }
        if (mRedeemRewardsFrg != null) {
            ft.hide(mRedeemRewardsFrg!!)
        }
    }

    /**
     * Builds one transaction that hides every child, then adds the chosen child on its first visit
     * or shows it on later ones. Example: the first tap on index 1 adds a MonthlyBonusFrg built
     * with "6" under the tag "mMonthlyBonusFrg1", and a later tap on 0 hides it and shows tab 0's
     * child. An index outside 0..2 leaves everything hidden.
     */
    private fun showFragment(index: Int) {
        val ft = childFragmentManager.beginTransaction()
        hideFragments(ft)
        when (index) {
            0 -> {
                if (mMonthlyBonusFrg == null) {
                    val monthlyBonusFrg = MonthlyBonusFrg.newInstance("5")
                    // The field is assigned before commit runs, so a second call before the
                    // transaction executes will not add another copy.
                    mMonthlyBonusFrg = monthlyBonusFrg
                    ft.add(com.raltazo.mvvm.R.id.container, monthlyBonusFrg, "MonthlyBonusFrg")
                } else {
                    ft.show(mMonthlyBonusFrg!!)
                }
            }
            1 -> {
                if (mMonthlyBonusFrg1 == null) {
                    val monthlyBonusFrg = MonthlyBonusFrg.newInstance("6")
                    mMonthlyBonusFrg1 = monthlyBonusFrg
                    ft.add(com.raltazo.mvvm.R.id.container, monthlyBonusFrg, "mMonthlyBonusFrg1")
                } else {
                    ft.show(mMonthlyBonusFrg1!!)
                }
            }
            2 -> {
                if (mRedeemRewardsFrg == null) {
                    val redeemRewardsFrg = RedeemRewardsFrg.newInstance()
                    mRedeemRewardsFrg = redeemRewardsFrg
                    ft.add(com.raltazo.mvvm.R.id.container, redeemRewardsFrg, "mRedeemRewardsFrg")
                } else {
                    ft.show(mRedeemRewardsFrg!!)
                }
            }
        }
        ft.commit()
    }


    companion object {
        /**
         * An empty Bundle is still attached, so the arguments are non-null.
         */
        fun newInstance(): ExclusiveRewardsFrg {
            val args = Bundle()
            val fragment = ExclusiveRewardsFrg()
            fragment.arguments = args
            return fragment
        }
    }
}
