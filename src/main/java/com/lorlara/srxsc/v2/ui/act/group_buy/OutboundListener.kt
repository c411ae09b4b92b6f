/*
 * Handles the confirm button of GroupDetailsAct's open-membership dialog: it closes that dialog
 * and opens the member centre, ignoring args and pos.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew

class OutboundListener(private val activity: GroupDetailsAct) : OutboundClickListener {

    /*
    开通会员
     */
    override fun ok(args: Int, pos: Int) {
        // The dialog is dismissed before navigating so it is not left open behind the member page.
        activity.openMemberDialog.dismiss()
        //开通会员
        activity.startActivity(MemberCenterActNew::class.java)
    }

}
