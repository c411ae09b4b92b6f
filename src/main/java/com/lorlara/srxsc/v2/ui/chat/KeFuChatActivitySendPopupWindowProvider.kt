package com.lorlara.srxsc.v2.ui.chat

/**
 * Supplies the orders popup lazily; each invoke builds a new window bound to this activity.
 */
class KeFuChatActivitySendPopupWindowProvider(private val activity: KeFuChatActivity) :
    Function0<ChatOrdersSendPopupWindow> {
    override fun invoke(): ChatOrdersSendPopupWindow {
        return ChatOrdersSendPopupWindow(
            activity,
            KeFuChatActivitySendPopupWindowOnCouponGet(activity),
            KeFuChatActivitySendPopupWindowOnLoadMore(activity)
        )
    }

}
