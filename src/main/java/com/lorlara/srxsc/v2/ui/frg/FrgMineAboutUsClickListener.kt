/*
 * Debounces taps, then checks for a stored token. Logged-out users see the fragment's hint dialog,
 * with a new FrgMineAboutUsLoginListener attached each time. Logged-in users get
 * startPromoteInformationAct with a title and a type.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager

/**
 * Click listener that opens the promote information screen "关于我们" with type 6 for logged-in users.
 */
class FrgMineAboutUsClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within interval ms of the last accepted one are ignored unless the view is
        // Checkable.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            clickView.setLastClickTime(currentTimeMillis)
            // With an empty token, prompt login and let FrgMineAboutUsLoginListener handle the
            // dialog response.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMineAboutUsLoginListener(frg))
            } else {
                frg.startPromoteInformationAct("关于我们", 6)
            }
        }
    }
}
