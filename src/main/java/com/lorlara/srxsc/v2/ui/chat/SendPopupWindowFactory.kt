package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.ui.chat.modle.ConsultingOrdersBean

class SendPopupWindowFactory(private val activity:GoToChatActivity):()-> ChatOrdersSendPopupWindow {
    override fun invoke(): ChatOrdersSendPopupWindow {
        // Picking an order sets sendType to 4 and stores the bean before sending, then sends its
        // order_id as a "user_order" message, or 0 when the id is null; a missing user id also
        // falls back to 0.
        return ChatOrdersSendPopupWindow(activity, resultCallBack = { bean: ConsultingOrdersBean ->
            activity.sendType = 4
            activity.mbean = bean
            activity.viewModel.userSendMsg(activity.shopUserId, AccountManager.getUserInfo()?.userId?.toInt()?:0, activity.shopId.toInt(), "user_order", "${bean.order_id ?: 0}")
        }, loadMore = {
            activity.isLoadConsultingMore = true
            activity.viewModel.consultingOrders(activity.shopId.toInt(), false)
        })
    }

}
