package com.lorlara.srxsc.v2.ui.chat

/**
 * Builds a fresh MyTextPopupWindow for the chat activity each time it is invoked.
 */
class MyTextPopupWindowFactory(private val activity:GoToChatActivity):()-> MyTextPopupWindow {
    override fun invoke(): MyTextPopupWindow {
        return MyTextPopupWindow(activity)
    }

}
