/*
 * Coupon list response with paging flags.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.order.CouponEntity

data class CouponResponse(val data: MutableList<CouponEntity> = mutableListOf()) : BaseResponse() {
    /**
     * Body properties are left out of equals and copy, so copies reset these flags to their
     * defaults.
     */
    var hasMore: Boolean = true
    var loadMore: Boolean = false
}
