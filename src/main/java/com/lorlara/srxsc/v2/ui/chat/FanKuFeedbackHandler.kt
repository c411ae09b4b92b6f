package com.lorlara.srxsc.v2.ui.chat

import kotlin.jvm.functions.Function2
import razerdp.util.KeyboardUtils

/**
 * Closes the keyboard before submitting feedback text and its type to the view model.
 */
internal class FanKuFeedbackHandler(private val activity: GoToChatActivity) : Function2<String, Int, Unit> {
    override fun invoke(text: String, type: Int) {
        KeyboardUtils.close(activity)
        activity.viewModel.chatFeedBackSub(text, type)
    }
}
