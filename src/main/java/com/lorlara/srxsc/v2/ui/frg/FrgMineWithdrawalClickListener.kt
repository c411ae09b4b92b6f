/*
 * Handles taps on the withdrawal entry. A click time stored per view throttles repeat taps. An
 * empty token then shows FrgMine's hint dialog wired to FrgMineWithdrawalLoginListener, while a
 * logged-in user goes through RechargeBalanceActivity.makerWithdraw.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.ui.mine.RechargeBalanceActivity

/**
 * Click listener that starts RechargeBalanceActivity through makerWithdraw, once the user is
 * logged in.
 */
class FrgMineWithdrawalClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Strictly greater than interval is required. A click exactly interval ms after the last
        // one is still dropped.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            // The time is stamped before the token check, so a logged-out tap that only shows the
            // prompt still blocks taps for interval ms.
            clickView.setLastClickTime(currentTimeMillis)
            // Only emptiness is tested; the token's content is never inspected here.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMineWithdrawalLoginListener(frg))
            } else {
                // requireActivity throws if the fragment is not attached to an activity.
                RechargeBalanceActivity.makerWithdraw(frg.requireActivity())
            }
        }
    }
}
