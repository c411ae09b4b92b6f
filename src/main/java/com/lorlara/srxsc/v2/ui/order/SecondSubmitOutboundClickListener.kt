/*
 * Handles submit confirmation. For balance payment, or any other payment type when balanceMoney is
 * exactly "0", it runs the pay-password check; otherwise it submits the order directly.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.listener.OutboundClickListener

/** 提交订单点击事件 */
class SecondSubmitOutboundClickListener(val activity: NewOrderPreviewActivity): OutboundClickListener {
    override fun ok(id: Int, addressId: Int) {
        Tools.IS_FORBID_REFUND = 2
        if (activity.payType == OrderPayEntity.TYPE_BALANCE_NEW) { //余额支付
            activity.verifyHasPayPsw()
        } else {
            // This is a plain string comparison, so a value such as "0.00" does not count as zero
            // and goes to orderSubmitNew.
            if (activity.balanceMoney == "0") {
                activity.verifyHasPayPsw()
            } else {
                activity.orderSubmitNew()
            }
        }
    }
}
