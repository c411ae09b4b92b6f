/*
 * Sends a chosen ordinary order into the chat, and stores send type 4 and the bean on the activity
 * before the request.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersBean

/**
 * 普通订单选择后的回调：设置 sendType=4、mbean 并调用 viewModel.userSendMsg 发送 user_order。
 */
class KeFuOrderSendCallback(private val activity: KeFuChatActivity) : (ConsultingOrdersBean) -> Unit {

    override fun invoke(bean: ConsultingOrdersBean) {
        activity.sendType = 4
        activity.mbean = bean
        // The Long userId is narrowed with toInt, which keeps only its low 32 bits.
        activity.viewModel.userSendMsg(
            activity.shopUserId,
            (AccountManager.getUserInfo()?.userId ?: 0L).toInt(),
            activity.shopId.toInt(),
            "user_order", (bean.order_id ?: 0).toString()
        )
    }
}
