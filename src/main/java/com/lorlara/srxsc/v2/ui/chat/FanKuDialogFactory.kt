/*
 * Creates the feedback dialog for the chat screen and wires its submit callback to a
 * FanKuFeedbackHandler bound to the same activity.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.v2.ui.order.OrderRemarkDialog
import kotlin.jvm.functions.Function0

internal class FanKuDialogFactory(private val activity: GoToChatActivity) : Function0<OrderRemarkDialog> {
    override fun invoke(): OrderRemarkDialog {
        return OrderRemarkDialog(
            activity,
            FanKuFeedbackHandler(activity)
        )
    }
}
