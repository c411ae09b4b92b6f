/*
 * Starts payment of a submitted order by passing its orderId and orderSignNumber with the chosen
 * type string to viewModel.payOrder.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.entity.order.OrderSubmitEntity

class PayTypeAction(
    private val activity: NewOrderPreviewActivity
) : (String, OrderSubmitEntity) -> Unit {
    override fun invoke(type: String, orderInfo: OrderSubmitEntity) {
        activity.viewModel.payOrder(
            orderInfo.orderId,
            orderInfo.orderSignNumber,
            type,
            0
        )
    }
}
