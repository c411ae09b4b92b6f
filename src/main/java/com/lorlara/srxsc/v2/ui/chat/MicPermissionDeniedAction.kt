/*
 * Shows a microphone-denied toast on whichever activity it was built with; the secondary
 * constructor binds it to a KeFuChatActivity only.
 */
package com.lorlara.srxsc.v2.ui.chat

import kotlin.jvm.functions.Function0

internal class MicPermissionDeniedAction(private val activity: GoToChatActivity?, private val keFuActivity: KeFuChatActivity? = null) : Function0<Unit> {
    constructor(activity: KeFuChatActivity) : this(null, activity)

    override fun invoke() {
        activity?.toast("请打开麦克风权限，进行录音")
        showDeniedToast()
    }

    private fun showDeniedToast() {
        keFuActivity?.toast("未打开麦克和存储文件所有权限，无法录音发送语音")
    }
}
