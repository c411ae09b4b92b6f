/*
 * Throttled buy-button handler. When stock remains, it either shows the member dialog to a user
 * who is not a VIP or opens the spec popup for a self purchase.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime
import com.lorlara.srxsc.entity.GroupDetailsBean
import com.lorlara.srxsc.popup.product.GroupSpecPopupWindow

class PurchaseClickListener(
    private val clickedView: View,
    private val time: Long,
    private val bean: GroupDetailsBean,
    private val act: GroupDetailsAct
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            // stock_num is parsed with toInt, and a stock of zero makes an accepted click do
            // nothing.
            if (bean.stock_num.toInt() != 0) {
                // The member dialog appears only when the activity's is_vip is 1 and the user is
                // not a VIP. For example, is_vip 0 goes straight to the spec popup.
                if (act.is_vip == 1 && !act.isUserVip) {
                    act.openMemberDialog.show()
                    act.openMemberDialog.setStatus(15)
                    act.openMemberDialog.setOutboundClickListener(InviteOutboundListener(act))
                } else {
                    // If specPopupWindow is null, nothing opens.
                    act.specPopupWindow?.showPopupWindow(GroupSpecPopupWindow.TYPE_SELF)
                }
            }
        }
    }

}
