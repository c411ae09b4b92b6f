/*
 * Handles confirmation of order submission, routing either to the pay password check or straight
 * to submitting the order.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.listener.OutboundClickListener

class OrderSubmitOutboundListenerAlt(private val owner: NewShopOrderPreviewActivity) : OutboundClickListener {
    override fun ok(
        creditsOpen: Int,
        payType: Int,
    ) {
        Tools.IS_FORBID_REFUND = 2
        if (owner.payType == OrderPayEntity.TYPE_BALANCE_NEW) {
            // 设置密码，没设置的话跳入到设置密码界面
            owner.verifyHasPayPsw()
        } else {
            // The balance comparison is textual, so a value such as "0.00" does not match and
            // submits directly.
            if (owner.balanceMoney == "0") {
                // 设置密码，没设置的话跳入到设置密码界面
                owner.verifyHasPayPsw()
            } else {
                owner.orderSubmitNew()
            }
        }
    }
}
