/*
 * Works as a no-argument function the activity can call, and sets the load-more flag before the
 * consulting order request is issued.
 */
package com.lorlara.srxsc.v2.ui.chat

/**
 * 客服订单列表刷新：设置 isLoadConsultingMore=true 并调用 viewModel.consultingOrders。
 */
class ConsultingOrdersRefreshAction(private val activity: KeFuChatActivity) : () -> Unit {

    override fun invoke() {
        activity.isLoadConsultingMore = true
        activity.viewModel.consultingOrders(activity.shopId.toInt(), false)
    }
}
