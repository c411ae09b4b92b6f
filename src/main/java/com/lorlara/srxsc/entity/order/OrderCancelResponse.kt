/*
 * Cancel response adding a list position and coupon id, both defaulting to zero.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

class OrderCancelResponse : BaseResponse() {
    //取消的订单在列表中的位置
    var uiPosition: Int = 0

    //优惠券id
    var couponId: Long = 0L
}
