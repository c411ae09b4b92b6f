/*
 * Wraps VisitLogEntity items in a BaseResponse, defaulting to an empty list.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class VisitLogResponse(val data:List<VisitLogEntity> = ArrayList()) : BaseResponse() {
    var hasMore = true
    var loadMore = false
}
