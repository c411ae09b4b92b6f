/*
 * Coupon-receive response pairing the coupon id with a UI position.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

data class ReceiveCartCouponResponse(
        var coupon_id: String,
        var uiPosition: Int
) : BaseResponse()
