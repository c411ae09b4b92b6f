/*
 * Guards the coupon entry. A tap must pass the time filter on clickView; then a stored token sends
 * the user to MyCardRollActivity through toStarts, while an empty one raises the fragment's hint
 * dialog with a fresh FrgMineCouponLoginListener. The argument v is ignored.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.coupon.MyCardRollActivity

/**
 * Click listener that opens MyCardRollActivity once the user is logged in.
 */
class FrgMineCouponClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Strictly more than interval ms must pass since the last accepted click; Checkable views
        // bypass this.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            // The stamp is set before the token check, so a login prompt also starts the throttle
            // window. With interval 500 and a prompt at 2000, taps up to 2500 are dropped.
            clickView.setLastClickTime(currentTimeMillis)
            // With an empty token, prompt login through FrgMineCouponLoginListener.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMineCouponLoginListener(frg))
            } else {
                // requireActivity throws if the fragment is detached.
                MyCardRollActivity.toStarts(frg.requireActivity())
            }
        }
    }
}
