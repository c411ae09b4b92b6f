/*
 * Paged express list response whose data defaults to an empty list.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

data class ChatExpressListResponse(
    val data: MutableList<ExpressListBean> = ArrayList()
) : BaseResponse() {
    /**
     * Body properties are outside data-class equals and copy.
     */
    var loadMore = false
    var hasMore = true
}
