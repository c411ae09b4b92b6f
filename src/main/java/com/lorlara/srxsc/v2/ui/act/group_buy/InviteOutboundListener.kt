/*
 * Dialog callback that closes the activity's member dialog and then opens MemberCenterActNew; it
 * ignores both of its arguments.
 */
package com.lorlara.srxsc.v2.ui.act.group_buy

import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew

class InviteOutboundListener(
    private val act: GroupDetailsAct
) : OutboundClickListener {

    override fun ok(p1: Int, p2: Int) {
        act.openMemberDialog.dismiss()
        act.startActivity(MemberCenterActNew::class.java)
    }
}
