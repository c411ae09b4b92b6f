/*
 * Toasts a fixed request to enable microphone access for recording when invoked.
 */
package com.lorlara.srxsc.v2.ui.chat

class KeFuChatMicrophonePermissionDeniedAction(private val activity: KeFuChatActivity): () -> Unit {

    override fun invoke() {
        activity.toast("请打开麦克风权限，进行录音")
    }
}
