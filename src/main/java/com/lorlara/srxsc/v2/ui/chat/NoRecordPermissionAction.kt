/*
 * Toasts on the chat activity that recording lacks microphone and storage permissions.
 */
package com.lorlara.srxsc.v2.ui.chat

import kotlin.jvm.functions.Function0

internal class NoRecordPermissionAction(private val activity: GoToChatActivity) : Function0<Unit> {
    override fun invoke() {
        activity.toast("未打开麦克风和存储文件所有权限，无法录音发送语音")
    }
}
