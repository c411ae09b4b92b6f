/*
 * Guards the address entry. A tap that passes the time filter either raises the fragment's hint
 * dialog with a fresh FrgMineAddressLoginListener or opens NewAddressManagerActivity's edit entry
 * from the fragment's activity. Each logged-out tap replaces the dialog's listener with a new
 * instance.
 */
package com.lorlara.srxsc.v2.ui.frg

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity

/**
 * Click listener that opens address editing through NewAddressManagerActivity once the user is
 * logged in.
 */
class FrgMineAddressClickListener(private val clickView:View,private val interval:Long,private val frg:FrgMine):View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // Clicks within interval ms of the last accepted one are ignored unless the view is
        // Checkable.
        if (currentTimeMillis - clickView.getLastClickTime() > interval || clickView is Checkable) {
            clickView.setLastClickTime(currentTimeMillis)
            // With an empty token, prompt login through FrgMineAddressLoginListener.
            if (AccountManager.getToken().length == 0) {
                frg.mHintDialog.show()
                frg.mHintDialog.setMessage("请登录")
                frg.mHintDialog.setOnHintDialogClickListener(FrgMineAddressLoginListener(frg))
            } else {
                // requireActivity throws if the fragment is detached when the click arrives.
                NewAddressManagerActivity.openEdit(frg.requireActivity())
            }
        }
    }
}
