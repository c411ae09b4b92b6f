package com.lorlara.srxsc.v2.ui.chat

/**
 * 麦克风权限被拒绝时提示用户。
 */
class MicPermissionDeniedAction(private val activity: KeFuChatActivity) : () -> Unit {

    /**
     * Only shows a toast; recording is not started.
     */
    override fun invoke() {
        showDeniedToast()
    }

    /**
     * The message names both microphone and storage permissions.
     */
    private fun showDeniedToast() {
        activity.toast("未打开麦克和存储文件所有权限，无法录音发送语音")
    }
}
