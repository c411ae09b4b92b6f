package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

/**
 * hasMore and loadMore sit outside the constructor, so they are not part of equals or copy.
 */
data class ConsultingMobileOrdersResponse(
    val data: List<ConsultingMobileOrdersBean> = ArrayList(),
) : BaseResponse() {
    var hasMore: Boolean = false
    var loadMore: Boolean = false
}
