/*
 * Handles the pay type picked for an order. It stores the order's id, sign number, list position
 * and pay type on the fragment. It then either starts the pay-password path or asks the view model
 * to pay at once.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.entity.order.OrderSubmitEntity

class PayTypeSelectedCallback(private val fragment: NewMyOrderListFragment): (String, OrderSubmitEntity) -> Unit {

    override fun invoke(payType: String, orderInfo: OrderSubmitEntity) {
        // These fields are written before the branch, so the password path can later read them
        // from the fragment.
        fragment.orderId = orderInfo.orderId
        fragment.payType = payType
        fragment.orderSignNumber = orderInfo.orderSignNumber
        fragment.uiPosition = orderInfo.uiPosition

        // 用户余额
        if (payType == OrderPayEntity.TYPE_BALANCE_NEW || payType == OrderPayEntity.TYPE_BALANCE
            || fragment.balanceMoney == "0"
        ) {
            // Both balance types go to verifyHasPayPsw, and so does a balanceMoney of exactly "0".
            // A value such as "0.00" does not match, so another pay type with that balance pays
            // directly.
            fragment.verifyHasPayPsw()
        } else {
            fragment.viewModel.payOrder(
                orderInfo.orderId,
                orderInfo.orderSignNumber,
                payType,
                orderInfo.uiPosition
            )
        }
    }
}
