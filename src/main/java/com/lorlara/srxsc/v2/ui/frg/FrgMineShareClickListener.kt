/*
 * Uses the click time stored on target, so every listener that reads the same view shares one
 * throttle window. AccountManager's token decides the branch, and FrgMine supplies both the shared
 * hint dialog and the view model.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager

/**
 * Click handler that throttles repeat taps on target, then routes to a login prompt or a QR code
 * request.
 */
class FrgMineShareClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Taps within time ms of the last accepted one are dropped, e.g. time 500 with the last
        // tap at 1000 drops a tap at 1400. Checkable targets always pass.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            // The time is stamped before the token check, so a tap that only prompts login still
            // blocks the next one for time ms.
            target.setLastClickTime(now)
            // An empty token means no login, so the hint dialog shows instead.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineShareAndWaitShipLoginListener(mine))
            } else {
                // This runs once per accepted tap; the listener itself does nothing with any
                // result.
                mine.viewModel.qrCode()
            }
        }
    }
}
