/*
 * Shows the fragment's dialog in status 9 with a message naming the inviting user's mobile number.
 */
package com.lorlara.srxsc.v2.ui.frg

import com.lorlara.srxsc.entity.OtherUserBindingBean

internal class FrgMineInviteObserver(private val mine: FrgMine) : (OtherUserBindingBean?) -> Unit{

    override fun invoke(it: OtherUserBindingBean?) {
        // A null bean leaves the dialog untouched.
        it?.let {
            mine.dialog.show()
            mine.dialog.setStatus(9)
            mine.dialog.setMessage(
                9,
                "用户（${it.mobile}）邀请您成为他的客户"
            )
        }
    }
}
