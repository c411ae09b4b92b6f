/*
 * Wraps the optional history entity in the base response and adds two paging flags.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.lorlara.lib.http.BaseResponse

data class NewCouponHistoryResponse(
    val data: NewCouponHistoryEntity? = null
) : BaseResponse() {
    var loadMore = false
    var hasMore = true
}
