/*
 * Guards the profile entry on the mine screen. A click outside the interval stamps clickView. An
 * empty token then shows the shared hint dialog with FrgMineEditProfileLoginListener, and any
 * other token opens UserInfoActivity.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.ui.mine.UserInfoActivity

/**
 * Click listener for the user info entry. Debounced by interval, and guarded by the login check.
 */
class FrgMineEditProfileClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // With interval 500 and a last accepted click at 1000, a click at 1400 is dropped and one
        // at 1501 runs.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            // The time is stored before branching, so a login prompt also starts the interval.
            clickView.setLastClickTime(currentTimeMillis)
            // An empty token counts as logged out. Show the login hint instead of navigating.
            if (AccountManager.getToken().length == 0) {
                // mHintDialog is a single instance on the fragment, so each entry rebinds its own
                // login listener after showing it.
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMineEditProfileLoginListener(frg))
            } else {
                // This passes a Class, not an Intent, so it goes through the fragment's own
                // startActivity overload.
                frg.startActivity(UserInfoActivity::class.java)
            }
        }
    }
}
