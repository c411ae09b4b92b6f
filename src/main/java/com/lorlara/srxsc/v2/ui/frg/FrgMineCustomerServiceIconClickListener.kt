/*
 * Gates the customer chat entry behind a tap throttle and a login check. The last accepted time is
 * read and written on target, not on v, through the getLastClickTime and setLastClickTime
 * extensions. A logged-out tap shows the fragment's hint dialog wired to
 * FrgMineCustomerServiceAndFootmarkLoginListener, which then opens login.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.meiqia.meiqiasdk.util.MQIntentBuilder

/**
 * Starts the customer chat screen built by MQIntentBuilder, but only after a login check.
 */
class FrgMineCustomerServiceIconClickListener(private val target: View, private val time: Long, private val mine: FrgMine) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // A tap is accepted when more than time ms have passed since the last accepted one, or
        // when target is Checkable.
        if (now - target.getLastClickTime() > time || target is Checkable) {
            // The time is stored before the login branch, so a logged-out tap also starts a new
            // throttle window.
            target.setLastClickTime(now)
            if (AccountManager.token.isEmpty()) {
                // mHintDialog belongs to the fragment and is shared by every entry, so setting the
                // listener here decides which login listener the next confirm reaches.
                mine.mHintDialog.show()
                mine.mHintDialog.setMessage("请登录")
                mine.mHintDialog.setOnHintDialogClickListener(FrgMineCustomerServiceAndFootmarkLoginListener(mine))
            } else {
                // The builder needs a live context, and requireContext throws if the fragment is
                // detached.
                val intent = MQIntentBuilder(mine.requireContext()).build()
                mine.startActivity(intent)
            }
        }
    }
}
