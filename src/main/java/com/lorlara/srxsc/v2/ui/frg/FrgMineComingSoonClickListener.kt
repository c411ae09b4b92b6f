/*
 * Filters repeated taps. When no token is stored, it raises the fragment's shared hint dialog with
 * a new FrgMineComingSoonLoginListener; otherwise it asks FrgMine to show a fixed notice. That
 * notice is the only thing a logged-in user gets.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager

/**
 * Click listener that shows a toast for logged-in users. Logged-out users get the login prompt
 * instead.
 */
class FrgMineComingSoonClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within interval ms of the last accepted one are ignored unless the view is
        // Checkable.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            clickView.setLastClickTime(currentTimeMillis)
            // This cast throws ClassCastException unless clickView is a TextView, so only a
            // TextView can take this listener.
            val textView: TextView? = clickView as TextView
            // With an empty token, prompt login through FrgMineComingSoonLoginListener instead of
            // showing the toast.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMineComingSoonLoginListener(frg))
            } else {
                frg.showToast("功能开发中,敬请期待！")
            }
        }
    }
}
