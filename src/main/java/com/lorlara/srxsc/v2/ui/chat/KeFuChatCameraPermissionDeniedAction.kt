/*
 * Shows the read-permission-denied string as a toast on the chat activity when invoked.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.R

class KeFuChatCameraPermissionDeniedAction(private val activity: KeFuChatActivity): () -> Unit{
    override fun invoke() {
        activity.toast(activity.getString(R.string.read_permission_deny))
    }
}
