/*
 * Routes taps on the first order entry, throttled by targetView's lastClickTime. It shows
 * FrgMine's hint dialog with FrgMineWaitPayLoginListener when no token is stored, and otherwise
 * opens NewMyOrderListActivity with type 1. FrgMineWaitShipClickListener takes the same path with
 * type 2 and a different login callback.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity

/**
 *
 * 我的订单（类型 1）
 */
class FrgMineWaitPayClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Ignores clicks that come within time ms of the last accepted one on targetView; Checkable
     * views skip this. With time 500 and the last accept at 1000, a click at 1400 is dropped and
     * one at 1600 goes through.
     */
    override fun onClick(v: View) {
        // A dropped tap leaves the stored stamp alone, so the window is measured from the last
        // accepted tap, not from the last attempt.
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // An empty token is treated as logged out.
            if (AccountManager.token.isEmpty()) {
                // The dialog is FrgMine's shared instance. Every entry sets the message and
                // callback again each time it shows the dialog.
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                // The time is stamped before this check, so a click that only brings up the login
                // dialog also starts a new throttle window.
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineWaitPayLoginListener(mine))
            } else {
                // Type 1 selects the order list. requireContext throws if the fragment is
                // detached.
                NewMyOrderListActivity.open(mine.requireContext(), 1)
            }
        }
    }
}
