/*
 * Handles taps on the member entry. A timestamp stored on the target view throttles repeat taps.
 * Then FrgMine's shared hint dialog prompts login when AccountManager has no token. Otherwise
 * FrgMine's isMember flag picks which member center activity starts.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterNoVipActivity
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterOpenVipActivity

/**
 * Member center entry from a FrameLayout, behaving the same as the ShapeLinearLayout entry.
 */
class FrgMineOpenMemberClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Taps within time ms are ignored so the member screen is not started twice, except when
        // target is Checkable.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            // The time is stamped before the token check, so a tap that only brings up the login
            // prompt also starts a new throttle window.
            target.setLastClickTime(now)
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                // The other mine-page entries use the same mHintDialog, so each one sets its own
                // login callback every time it shows the dialog.
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineOpenMemberAndDistributionOrderLoginListener(mine))
            } else {
                // Membership picks which member screen opens. Users without a token never reach
                // here because the login hint intercepts them.
                if (mine.isMember) {
                    NewMemberCenterOpenVipActivity.start(mine.requireContext())
                } else {
                    NewMemberCenterNoVipActivity.start(mine.requireContext())
                }
            }
        }
    }
}
