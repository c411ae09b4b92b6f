package com.lorlara.srxsc.v2.ui.chat

import kotlin.jvm.functions.Function0

/**
 * Shown when the microphone permission is refused, since recording cannot start.
 */
internal class MicPermissionDeniedAction(private val activity: GoToChatActivity) : Function0<Unit> {
    override fun invoke() {
        activity.toast("请打开麦克风权限，进行录音")
    }
}
