/*
 * Creates a new order popup on each call, wired to the mobile order sender and the no-op action.
 */
package com.lorlara.srxsc.v2.ui.chat

/**
 * 订单选择弹窗的延迟创建工厂，注入 ConsultingMobileOrdersBean 订单回调与空回调。
 */
class KeFuOrdersSendPopupWindowFactory(private val activity: KeFuChatActivity) : () -> KeFuChatOrdersSendPopupWindow {

    override fun invoke(): KeFuChatOrdersSendPopupWindow = KeFuChatOrdersSendPopupWindow(
        activity,
        KeFuMobileOrderSendCallback(activity),
        KeFuOrdersSendDismissAction
    )
}
