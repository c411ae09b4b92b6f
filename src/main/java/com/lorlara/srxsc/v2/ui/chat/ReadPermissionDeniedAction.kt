/*
 * A no-argument callback that shows the read_permission_deny string as a toast.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.R

internal class ReadPermissionDeniedAction(private val chatActivity: GoToChatActivity):()->Unit{
    override fun invoke() {
        chatActivity.toast(chatActivity.getString(R.string.read_permission_deny))
    }
}
