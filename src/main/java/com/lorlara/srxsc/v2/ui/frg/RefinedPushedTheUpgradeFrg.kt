/*
 * Shows an upgrade screen and lets the user share a link or open the application screen. On setup
 * it asks the view model for upgrade data. When that data arrives, the observer binds it to the
 * layout and wires the share button. That button either opens JointCreationApplicationAct with an
 * empty "reason" extra when the level is "0", or asks the view model for a code. A second observer
 * shares the returned share_url through WXShareUtil, with the app logo bitmap as the thumbnail.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.raltazo.mvvm.ext.parseState
import com.raltazo.mvvm.ext.setSingleClickListener
import com.lorlara.srxsc.R
import com.lorlara.srxsc.databinding.FrRefinedPushedTheUpgradeBinding
import com.lorlara.srxsc.utils.WXShareUtil
import com.lorlara.srxsc.v2.base.BaseFragment
import com.lorlara.srxsc.v2.ui.act.maker.JointCreationApplicationAct
import com.lorlara.srxsc.vm.BaseModel
import com.lorlara.srxsc.vm.ProxyViewModel

class RefinedPushedTheUpgradeFrg : BaseFragment<BaseModel, FrRefinedPushedTheUpgradeBinding>() {

    val viewModel: ProxyViewModel by viewModels()

    companion object {
        /**
         * 实例化
         */
        fun newInstance(): RefinedPushedTheUpgradeFrg {
            val frg = RefinedPushedTheUpgradeFrg()
            frg.arguments = Bundle()
            return frg
        }
    }

    override fun layoutId(): Int {
        return R.layout.fr_refined_pushed_the_upgrade
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the request starts here; the result arrives through the lianchuangUpgradeBeanData
        // observer registered in createObserver.
        viewModel.lianchuangUpgrade()
        mDatabind.stvGrade.setSingleClickListener {
            startActivity(Intent(requireContext(), JointCreationApplicationAct::class.java).apply {
                this.putExtra("reason","")
            })
        }
    }

    override fun createObserver() {
        viewModel.lianchuangUpgradeBeanData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { it1 ->
                mDatabind.bean = it1
                // The listener is set again each time data arrives, so the click always reads the
                // most recent bean.
                mDatabind.stvShare.setSingleClickListener {
                    // Level is compared as a string, so only an exact "0" opens the application
                    // screen; any other value, including null, requests the share code.
                    if (it1.level == "0"){
                        startActivity(Intent(requireContext(), JointCreationApplicationAct::class.java).apply {
                            this.putExtra("reason","")
                        })
                    }else{
                        viewModel.qrCode()
                    }
                }
            })
        }
        viewModel.userCodeData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                val drawable = resources.getDrawable(R.mipmap.icon_logo)
                // The cast requires icon_logo to be a bitmap resource; any other drawable type
                // would throw here.
                val bitmap = (drawable as BitmapDrawable).bitmap
                WXShareUtil.shareWeb(
                    context,
                    it.share_url,
                    "够容易",
                    "",
                    bitmap,
                    true
                )

                it.share_url
            })
        }
    }

}
