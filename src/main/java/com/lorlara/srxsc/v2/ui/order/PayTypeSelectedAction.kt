/*
 * Turns a chosen pay type and a submitted order into a payOrder request, passing the order's id
 * and sign number plus a fixed final argument of 0.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.entity.order.OrderSubmitEntity

internal class PayTypeSelectedAction(private val activity: NewShopOrderPreviewActivity) :
    Function2<String, OrderSubmitEntity, Unit> {

    override fun invoke(type: String, orderInfo: OrderSubmitEntity) {
        activity.viewModel.payOrder(orderInfo.orderId, orderInfo.orderSignNumber, type, 0)
    }

}
