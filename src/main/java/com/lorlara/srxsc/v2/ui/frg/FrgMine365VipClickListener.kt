/*
 * Filters taps by time, then branches on whether AccountManager holds a token. Without one, it
 * reuses the fragment's shared hint dialog and attaches a new login listener. With one, it passes
 * a title and a type to FrgMine.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager

/**
 * Click listener that opens the promote information screen "365VIP" with type 5 for logged-in
 * users.
 */
class FrgMine365VipClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Debounce: the stored last click time lives on clickView, so it is shared by anything
        // reading that view's time.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            clickView.setLastClickTime(currentTimeMillis)
            // The cast requires clickView to be a TextView, and any other view type throws here
            // before the login check.
            val textView: TextView? = clickView as TextView
            // An empty token shows the login hint, wired to FrgMine365VipLoginListener.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMine365VipLoginListener(frg))
            } else {
                frg.startPromoteInformationAct("365VIP", 5)
            }
        }
    }
}
