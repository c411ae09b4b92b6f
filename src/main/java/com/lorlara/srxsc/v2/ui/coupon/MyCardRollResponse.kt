/*
 * Response whose nullable data holds the coupon counts and lists that the coupon screen reads.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.lorlara.lib.http.BaseResponse

data class MyCardRollResponse(val data: NewCardRollEntity? = null) : BaseResponse() {
    var loadMore: Boolean = false           //是否显示加载更多
    var hasMore: Boolean = true             //是否还有更多
}
