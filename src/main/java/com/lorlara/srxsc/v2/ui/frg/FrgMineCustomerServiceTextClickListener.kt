/*
 * Handles taps on the text entry to customer chat. A throttled tap checks AccountManager.token,
 * then either raises the fragment's login hint dialog with FrgMineCustomerServiceTextLoginListener
 * or starts the chat screen from an MQIntentBuilder intent. The click time is saved before the
 * check, so logged-out taps also restart the throttle.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.meiqia.meiqiasdk.util.MQIntentBuilder

/**
 * Text-link entry to the customer chat, the same as the image entry.
 */
class FrgMineCustomerServiceTextClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Taps within time ms are dropped unless target is Checkable, so one tap opens one chat
        // screen.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            target.setLastClickTime(now)
            // An empty token is the only logged-out test, so any non-empty value counts as logged
            // in.
            if (AccountManager.token.isEmpty()) {
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineCustomerServiceTextLoginListener(mine))
            } else {
                // requireContext throws if the fragment is no longer attached.
                val intent = MQIntentBuilder(mine.requireContext()).build()
                mine.startActivity(intent)
            }
        }
    }
}
