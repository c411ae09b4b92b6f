package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew

class OpenMemberClickListener(private val activity: GroupDetailsActNew) :
    OutboundClickListener {
    /**
     * Both arguments are ignored; any confirm closes the dialog and opens the member centre.
     */
    override fun ok(joinGroup: Int, openMember: Int) {
        activity.openMemberDialog.dismiss()
        activity.startActivity(MemberCenterActNew::class.java)
    }

}
