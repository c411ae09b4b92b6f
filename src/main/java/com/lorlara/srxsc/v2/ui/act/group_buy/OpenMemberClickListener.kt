/*
 * Throttled click handler that shows the activity's member dialog, sets its status to 15 and
 * attaches an OutboundListener to it.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import android.view.View
import android.widget.Checkable
import com.raltazo.mvvm.ext.getLastClickTime
import com.raltazo.mvvm.ext.setLastClickTime

class OpenMemberClickListener(
    private val clickedView: View,
    private val time: Long,
    private val act: GroupDetailsAct
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getLastClickTime() > time || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            act.openMemberDialog.show()
            act.openMemberDialog.setStatus(15)
            // This uses OutboundListener, whereas PurchaseClickListener attaches
            // InviteOutboundListener to the same dialog.
            act.openMemberDialog.setOutboundClickListener(OutboundListener(act))
        }
    }

}
