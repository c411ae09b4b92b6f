/*
 * Extends BaseResponse with a mutable list of SystemMsgBean records, empty by default.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

data class SystemMsgListResponse(
    val data: MutableList<SystemMsgBean> = mutableListOf()
) : BaseResponse() {
    /**
     * These flags are declared in the body rather than the constructor, so data-class equals,
     * hashCode, toString and copy ignore them.
     */
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
