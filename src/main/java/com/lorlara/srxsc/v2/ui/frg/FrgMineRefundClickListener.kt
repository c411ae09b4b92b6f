/*
 * Routes taps on the after-sale/refund entry, throttled by targetView's lastClickTime. It shows
 * FrgMine's hint dialog with FrgMineRefundLoginListener when AccountManager has no token, and
 * otherwise opens NewRefundAfterSaleAct.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable

import com.raltazo.mvvm.ext.lastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.aftersale.NewRefundAfterSaleAct

/**
 *
 * 售后/退款
 */
class FrgMineRefundClickListener(private val targetView: View, private val time: Long, private val mine: FrgMine) : View.OnClickListener {
    /**
     * Drops repeat taps within time ms of the last accepted one. With time 800, a second tap 300
     * ms later does nothing.
     */
    override fun onClick(v: View) {
        // Checkable targets skip the time window but still have their stamp refreshed below, so a
        // later switch to a non-Checkable path would measure from this tap.
        val mCurrentClickTime = System.currentTimeMillis()
        // 距上次点击超过 time 毫秒，或 View 为 Checkable 时才响应
        if (mCurrentClickTime - targetView.lastClickTime > time || targetView is Checkable) {
            // 赋值上一次点击View 的时间
            targetView.lastClickTime = mCurrentClickTime
            // An empty token means logged out. The stamp above is made either way, so a login
            // prompt still starts the window.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                // Here the dialog gets FrgMineRefundLoginListener.
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineRefundLoginListener(mine))
            } else {
                mine.startActivity(NewRefundAfterSaleAct::class.java)
            }
        }
    }
}
