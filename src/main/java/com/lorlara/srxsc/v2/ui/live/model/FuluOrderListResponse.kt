/*
 * Wraps a nullable page of order entries as BaseResponse data.
 */
package com.lorlara.srxsc.v2.ui.live.model

import com.lorlara.lib.http.BaseResponse

data class FuluOrderListResponse(
    val data: FuluOrderListModel? = null,
) : BaseResponse() {
    /**
     * These paging flags are declared in the body, so the data class's equals, hashCode and copy
     * ignore them.
     */
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
