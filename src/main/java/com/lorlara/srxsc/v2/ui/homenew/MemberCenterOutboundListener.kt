/*
 * Confirm handler for the activity's shared membership dialog: it closes the dialog, then opens
 * MemberCenterActNew, and it ignores both Int arguments.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.srxsc.v2.listener.OutboundClickListener
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew

class MemberCenterOutboundListener(private val activity : GroupDetailsActNew) : OutboundClickListener {

    override fun ok(a: Int, b: Int) {
        activity.openMemberDialog.dismiss()
        activity.startActivity(MemberCenterActNew::class.java)
    }
}
