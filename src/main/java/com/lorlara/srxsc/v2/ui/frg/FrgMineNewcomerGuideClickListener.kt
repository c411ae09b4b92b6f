/*
 * Opens the newcomer guide through the fragment's startPromoteInformationAct for logged-in users.
 * A click more than interval ms after the last accepted one on clickView, or any click on a
 * Checkable view, is stamped and handled. A logged-out click shows the shared hint dialog bound to
 * FrgMineNewcomerGuideLoginListener.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager

/**
 * Click listener that opens the promote information screen titled "新手教程" with type 1, once the
 * user is logged in.
 */
class FrgMineNewcomerGuideClickListener(private val clickView:View, private val interval:Long, private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within interval ms of the last accepted one are ignored unless the view is
        // Checkable.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            // Stamped before the token test, so the login prompt also restarts the interval.
            clickView.setLastClickTime(currentTimeMillis)
            // An empty token means no session. Prompt login, with FrgMineNewcomerGuideLoginListener
            // handling the dialog buttons.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMineNewcomerGuideLoginListener(frg))
            } else {
                // The same fragment method serves the distributor introduction with type 3; here
                // the type is 1.
                frg.startPromoteInformationAct("新手教程", 1)
            }
        }
    }
}
