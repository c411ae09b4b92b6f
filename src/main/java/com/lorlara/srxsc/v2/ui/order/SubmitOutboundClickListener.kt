/*
 * Handles submit confirmation. For balance payment, or when balanceMoney is exactly "0", it runs
 * the pay-password check; otherwise it submits the order directly.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.entity.order.OrderPayEntity
import com.lorlara.srxsc.utils.Tools
import com.lorlara.srxsc.v2.listener.OutboundClickListener

/** 提交订单点击事件 */
class SubmitOutboundClickListener(val activity: NewOrderPreviewActivity): OutboundClickListener {
    override fun ok(id: Int, addressId: Int) {
        Tools.IS_FORBID_REFUND = 2
        if (activity.payType == OrderPayEntity.TYPE_BALANCE_NEW) { //余额支付
            activity.verifyHasPayPsw()
        } else {
            // The string comparison only matches "0" exactly; other ways of writing zero go to
            // orderSubmitNew.
            if (activity.balanceMoney == "0") {
                activity.verifyHasPayPsw()
            } else {
                activity.orderSubmitNew()
            }
        }
    }
}
