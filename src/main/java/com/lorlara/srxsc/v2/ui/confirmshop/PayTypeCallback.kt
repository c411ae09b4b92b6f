/*
 * Takes a chosen pay type and a submitted order, and copies the order id, sign number, UI position
 * and pay type onto the activity. It then either checks for a pay password or sends payOrder
 * directly.
 */
package com.lorlara.srxsc.v2.ui.confirmshop

import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderSubmitEntity

internal class PayTypeCallback(private val activity: NewOrderDetailActivity) :
    (String, OrderSubmitEntity) -> Unit {

    override fun invoke(it: String, orderInfo: OrderSubmitEntity) {
        activity.orderId = orderInfo.orderId
        activity.payType = it
        activity.orderSignNumber = orderInfo.orderSignNumber
        activity.uiPosition = orderInfo.uiPosition
        // Either balance type, or a balance of exactly the string "0", goes to verifyHasPayPsw;
        // for example, another type with balance "10" calls payOrder.
        if ((it == OrderPayEntity.TYPE_BALANCE_NEW
                    || it == OrderPayEntity.TYPE_BALANCE)
            || activity.balanceMoney == "0"
        ) {
            activity.verifyHasPayPsw()
        } else {
            activity.viewModel.payOrder(
                orderInfo.orderId,
                orderInfo.orderSignNumber,
                it,
                orderInfo.uiPosition
            )
        }
    }
}
