package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.order.CouponEntity

/**
 * A missing coupon list leaves data null rather than empty, so callers must treat null as no
 * coupons.
 */
data class ProductCouponResponse(
    val data: MutableList<CouponEntity>? = null
) : BaseResponse()
