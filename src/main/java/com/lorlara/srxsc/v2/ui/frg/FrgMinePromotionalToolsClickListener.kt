/*
 * Throttles taps through the click time stored on clickView. It then shows FrgMine's hint dialog
 * with a login callback, or opens PromotionalToolsAct when AccountManager holds a non-empty token.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.act.PromotionalToolsAct

/**
 * Click listener that opens PromotionalToolsAct, once the user is logged in.
 */
class FrgMinePromotionalToolsClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is updated before the login check, so a rejected login also suppresses
        // clicks for interval ms.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            clickView.setLastClickTime(currentTimeMillis)
            // This cast throws ClassCastException when clickView is not a TextView, so the
            // listener must be attached to a TextView.
            val textView: TextView? = clickView as TextView
            // An empty token shows the "请登录" hint, wired to FrgMinePromotionalToolsLoginListener.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMinePromotionalToolsLoginListener(frg))
            } else {
                // Reached only with a non-empty token; an accepted tap here has already refreshed
                // the throttle window.
                frg.startActivity(PromotionalToolsAct::class.java)
            }
        }
    }
}
