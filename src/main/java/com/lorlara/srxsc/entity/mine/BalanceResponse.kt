/*
 * Wraps a nullable BalanceEntity payload and adds two mutable paging flags.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class BalanceResponse(val data: BalanceEntity? = null) : BaseResponse() {
    /**
     * Body-declared flags are ignored by equals, hashCode, copy and toString.
     */
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
