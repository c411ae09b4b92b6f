package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

/**
 * hasMore and loadMore are body properties, excluded from equals, hashCode and copy; both start
 * false.
 */
data class ConsultingOrdersResponse(
    val data: List<ConsultingOrdersBean> = ArrayList(),
) : BaseResponse() {
    var hasMore: Boolean = false
    var loadMore: Boolean = false
}
