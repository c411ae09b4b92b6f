/*
 * Opens the member center for logged-in users after a per-view tap throttle. A tap outside time ms
 * stamps target and checks that it is a ShapeLinearLayout. It then either shows the shared hint
 * dialog with FrgMineMemberCenterAndSignInLoginListener or picks between two member center screens
 * by mine.isMember. Membership is read at tap time, so the screen follows the fragment's current
 * isMember value.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.raltazo.mvvm.widget.ShapeLinearLayout
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterNoVipActivity
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterOpenVipActivity

/**
 * Opens the member center for logged-in users, choosing the screen by membership state.
 */
class FrgMineMemberCenterClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Throttling keeps a fast double tap from starting two activities, except when target is
        // Checkable.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            // Stamped before the cast and the token check, so a tap that only prompts login still
            // restarts the interval.
            target.setLastClickTime(now)
            // Target must be a ShapeLinearLayout or this throws.
            target as ShapeLinearLayout
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineMemberCenterAndSignInLoginListener(mine))
            } else {
                // Members get the open-VIP screen and non-members the no-VIP screen. Login is
                // checked first, so this branch always has a token.
                if (mine.isMember) {
                    // Both screens start from requireContext, which throws if the fragment is
                    // detached.
                    NewMemberCenterOpenVipActivity.start(mine.requireContext())
                } else {
                    NewMemberCenterNoVipActivity.start(mine.requireContext())
                }
            }
        }
    }
}
