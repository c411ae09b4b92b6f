/*
 * Toasts the same read-permission-denied string as the camera action, here for picture access.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.R

class KeFuChatPicturePermissionDeniedAction(private val activity: KeFuChatActivity): () -> Unit{

    override fun invoke() {
        activity.toast(activity.getString(R.string.read_permission_deny))
    }
}
