/*
 * A response holding an optional ClassifyCoupon list plus the loadMore (default false) and hasMore
 * (default true) paging flags.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.lorlara.lib.http.BaseResponse

class NewMoreCouponRespon(val data: MutableList<ClassifyCoupon>? = null) : BaseResponse() {
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
