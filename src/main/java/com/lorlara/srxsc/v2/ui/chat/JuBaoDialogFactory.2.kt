package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.v2.ui.password.SetPasswordDialog

/** 举报对话框按需创建的工厂，需要 Activity 上下文。 */
class JuBaoDialogFactory(private val activity: KeFuChatActivity) : () -> SetPasswordDialog {
    /**
     * Builds a new dialog with the no-op callback each time it is called.
     */
    override fun invoke(): SetPasswordDialog = SetPasswordDialog(activity, JuBaoDialogCallback)
}
