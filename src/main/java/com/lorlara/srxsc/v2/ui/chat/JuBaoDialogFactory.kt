package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog

/**
 * Produces a new SetPasswordDialog bound to the chat activity on each call, always passing the
 * shared JuBaoDialogCallback.
 */
class JuBaoDialogFactory(private val activity:GoToChatActivity):()-> SetPasswordDialog {
    override fun invoke(): SetPasswordDialog {
        return SetPasswordDialog(activity, JuBaoDialogCallback)
    }

}
