/*
 * Returns the user to the home tab. A tap outside interval ms stamps clickView. An empty token
 * then shows the shared hint dialog with FrgMineGoHomeLoginListener, and any other token calls
 * goIndex(0) on MainActivity.INDEX. No activity is started; the switch depends on
 * MainActivity.INDEX being set.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.ui.home.MainActivity

/**
 * Click listener that switches the main screen to index 0 for logged-in users.
 */
class FrgMineGoHomeClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within interval ms of the last accepted one are ignored unless the view is
        // Checkable.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            // Stamped before the token check, so a login prompt also restarts the interval.
            clickView.setLastClickTime(currentTimeMillis)
            val textView: TextView? = clickView as TextView
            // With an empty token, prompt login through FrgMineGoHomeLoginListener.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                // The shared dialog now sends its confirm to FrgMineGoHomeLoginListener until
                // another entry rebinds it.
                frg.mHintDialog.setOnHintDialogClickListener(FrgMineGoHomeLoginListener(frg))
            } else {
                // When MainActivity.INDEX is null, the safe call makes the click do nothing.
                MainActivity.INDEX?.goIndex(0)
            }
        }
    }
}
