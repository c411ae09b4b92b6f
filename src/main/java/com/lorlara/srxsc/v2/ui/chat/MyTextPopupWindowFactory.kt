package com.lorlara.srxsc.v2.ui.chat

import android.content.Context

/**
 * Builds a fresh MyTextPopupWindow for the chat activity (GoToChatActivity or KeFuChatActivity) each time it is invoked.
 */
class MyTextPopupWindowFactory(private val activity:Context):()-> MyTextPopupWindow {
    override fun invoke(): MyTextPopupWindow {
        return MyTextPopupWindow(activity)
    }

}
