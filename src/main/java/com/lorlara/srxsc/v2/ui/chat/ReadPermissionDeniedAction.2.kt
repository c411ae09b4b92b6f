package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.R
import kotlin.jvm.functions.Function0

/**
 * Callback run when the read permission request is refused; shows the localized denial message as
 * a toast.
 */
internal class ReadPermissionDeniedAction(private val activity: GoToChatActivity) : Function0<Unit> {
    override fun invoke() {
        activity.toast(activity.getString(R.string.read_permission_deny))
    }
}
