/*
 * Wraps a page of distribution orders plus mutable paging flags declared outside the constructor.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class DistributionOrderResponse(
    val data: MutableList<DistributionOrderEntity> = mutableListOf(),
) : BaseResponse() {
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
