/*
 * Opens the invite customers screen for logged-in users through InviteCustomersActivity.start.
 * Taps are throttled per targetView through the lastClickTime property extension, and the time is
 * stored before the token check. A logged-out tap shows the fragment's hint dialog and rebinds it
 * to the login listener shared with the followed shops entry.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.redpacket.InviteCustomersActivity

/**
 *
 * 邀请客户
 */
class FrgMineInviteClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Same throttle: accepted only when more than time ms have passed since the last accepted
     * click on this view, or when it is Checkable.
     */
    override fun onClick(v: View) {
        // With time 800 and the last accepted tap at 10000, a tap at 10500 is dropped and one at
        // 10801 runs.
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // An empty token means logged out. The dialog gets
            // FrgMineFollowedShopsAndInviteLoginListener.
            if (AccountManager.token.isEmpty()) {
                // The dialog is shared across FrgMine entries, so the listener set just after
                // decides where this confirm goes.
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineFollowedShopsAndInviteLoginListener(mine))
            } else {
                // requireContext throws IllegalStateException if the fragment is not attached.
                InviteCustomersActivity.start(mine.requireContext())
            }
        }
    }
}
