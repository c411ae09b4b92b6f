package com.lorlara.srxsc.v2.ui.chat

/** 举报确认空回调（留空），供 JuBaoDialogFactory 使用。 */
object JuBaoDialogCallback : () -> Unit {
    /**
     * Does nothing, so confirming the dialog has no effect.
     */
    override fun invoke() {}
}
