/*
 * Opens the footmark list for logged-in users after throttling taps on targetView through the
 * lastClickTime property extension. A logged-out tap instead shows the fragment's shared hint
 * dialog, with the login listener it shares with the customer-service icon entry. VisitLogActivity
 * is started through the fragment's startActivity overload that takes a class.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.ui.mine.VisitLogActivity

/**
 *
 * 足迹
 */
class FrgMineFootmarkClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Same throttle as the other FrgMine listeners. Time is taken from the wall clock, so clicks
     * within time ms of the last accepted one on this view are dropped, unless the view is
     * Checkable.
     */
    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // The stamp above is made before this check, so even a logged-out tap opens a new
            // throttle window.
            if (AccountManager.token.isEmpty()) {
                // show comes before setMessage, so the text is set on a dialog that is already
                // visible.
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                // Here the dialog gets FrgMineCustomerServiceAndFootmarkLoginListener.
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineCustomerServiceAndFootmarkLoginListener(mine))
            } else {
                // Reached only when the token is non-empty, and no extras are passed.
                mine.startActivity(VisitLogActivity::class.java)
            }
        }
    }
}
