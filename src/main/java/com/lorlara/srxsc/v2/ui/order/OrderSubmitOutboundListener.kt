/*
 * Decides what happens when order submission is confirmed: either the pay password check runs
 * first, or the order is submitted directly.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.listener.OutboundClickListener

/**
 * 创建订单监听
 */
class OrderSubmitOutboundListener(private val owner: NewShopOrderPreviewActivity) :
    OutboundClickListener {
    override fun ok(
        creditsOpen: Int,
        payType: Int,
    ) {
        Tools.IS_FORBID_REFUND = 2
        if (owner.payType == OrderPayEntity.TYPE_BALANCE_NEW) {
            // 设置密码，没设置的话跳入到设置密码界面
            owner.verifyHasPayPsw()
        } else {
            // The balance is compared as text, so only the exact string "0" routes to the password
            // check here.
            if (owner.balanceMoney == "0") {
                // 设置密码，没设置的话跳入到设置密码界面
                owner.verifyHasPayPsw()
            } else {
                owner.orderSubmitNew()
            }
        }
    }
}
