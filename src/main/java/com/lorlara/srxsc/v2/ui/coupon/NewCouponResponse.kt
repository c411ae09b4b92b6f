/*
 * A response holding an optional NewCouponEntity plus the paging flags loadMore (default false)
 * and hasMore (default true).
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.lorlara.lib.http.BaseResponse

data class NewCouponResponse(val data: NewCouponEntity? = null) : BaseResponse() {
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
