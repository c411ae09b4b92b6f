/*
 * Opens the order list for logged-in users, passing type 4 to NewMyOrderListActivity.open. Taps
 * are throttled through the lastClickTime property extension on targetView. The time is stamped
 * before the login test, so a prompt restarts the window too. Without a token, the fragment's
 * shared hint dialog is shown and rebound to FrgMineMyOrdersLoginListener.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity

/**
 *
 * 我的订单（类型 4）
 */
class FrgMineMyOrdersClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Same throttle as the other listeners. With time 500 and the last accept at 2000, a click at
     * 2300 is dropped and one at 2600 is handled.
     */
    override fun onClick(v: View) {
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // An empty token means no login. The dialog gets FrgMineMyOrdersLoginListener.
            if (AccountManager.token.isEmpty()) {
                // The dialog belongs to the fragment, so this rebinding replaces whatever login
                // listener another entry set earlier.
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineMyOrdersLoginListener(mine))
            } else {
                // Type 4 selects the order list. requireContext throws if the fragment is not
                // attached.
                NewMyOrderListActivity.open(mine.requireContext(), 4)
            }
        }
    }
}
