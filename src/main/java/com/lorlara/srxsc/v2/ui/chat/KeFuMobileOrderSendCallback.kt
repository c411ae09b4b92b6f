/*
 * Sends a chosen mobile order into the chat. The send type 5 and the bean are stored on the
 * activity before the message request is made.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingMobileOrdersBean

/**
 * ConsultingMobileOrdersBean 订单选择后的回调：设置 sendType=5、mbeanMobile 并调用 viewModel.userSendMsg 发送 fulu_order。
 */
class KeFuMobileOrderSendCallback(private val activity: KeFuChatActivity) : (ConsultingMobileOrdersBean) -> Unit {

    override fun invoke(bean: ConsultingMobileOrdersBean) {
        activity.sendType = 5
        activity.mbeanMobile = bean
        // A missing user id or order_id becomes 0, and the order id is sent as a decimal string,
        // so 123 becomes "123".
        activity.viewModel.userSendMsg(
            activity.shopUserId,
            (AccountManager.getUserInfo()?.userId ?: 0L).toInt(),
            activity.shopId.toInt(),
            "fulu_order", (bean.order_id ?: 0).toString()
        )
    }
}
