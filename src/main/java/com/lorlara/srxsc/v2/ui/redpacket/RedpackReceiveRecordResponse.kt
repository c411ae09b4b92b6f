/*
 * Wraps receive records, while loadMore and hasMore sit outside the constructor, so equals and
 * copy ignore them.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import com.lorlara.lib.http.BaseResponse

data class RedpackReceiveRecordResponse(
    val data: MutableList<RedpackReceiveRecordResponseBean> = arrayListOf()
) : BaseResponse() {
    var loadMore = false
    var hasMore = true
}
