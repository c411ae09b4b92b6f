/*
 * Wraps a list of sent red packet records, empty by default, together with paging flags.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import com.lorlara.lib.http.BaseResponse

data class RedpackSendRecordResponse(
    val data: MutableList<RedpackSendRecordBean> = mutableListOf()
): BaseResponse(){
    var loadMore = false
    // 是否还有更多数据
    var hasMore = true
}
