/*
 * Routes taps on the second order entry. After the lastClickTime throttle, users without a token
 * get FrgMine's hint dialog, and logged-in users open NewMyOrderListActivity with type 2.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity

/**
 *
 * 我的订单（类型 2）
 */
class FrgMineWaitShipClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Drops clicks within time ms of the last accepted one on targetView. Checkable views always
     * pass, so they keep their toggling.
     */
    override fun onClick(v: View) {
        // Example: with time 500 and the last stamp at 1000, a tap at 1500 is dropped because the
        // gap must exceed time, while 1501 passes.
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // The timestamp is stamped before this check, so a tap that only prompts login also
            // throttles the next one.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                // Shares FrgMineShareAndWaitShipLoginListener with the share entry, so both
                // prompts lead to the same login jump.
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineShareAndWaitShipLoginListener(mine))
            } else {
                // Type 2 selects the order list. requireContext throws if the fragment is
                // detached.
                NewMyOrderListActivity.open(mine.requireContext(), 2)
            }
        }
    }
}
