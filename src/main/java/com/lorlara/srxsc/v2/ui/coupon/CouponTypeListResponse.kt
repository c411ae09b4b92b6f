/*
 * Coupon list response; loadMore and hasMore are paging flags left out of equals.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.lorlara.lib.http.BaseResponse

data class CouponTypeListResponse(val data: MutableList<ClassifyCoupon>? = null) : BaseResponse() {
    var loadMore = false
    var hasMore = true
}
