/*
 * Response wrapper with a nullable payload and two mutable paging flags, hasMore starting true.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.lorlara.lib.http.BaseResponse

data class CommentCenterResponse(val data: NewCommentCenterEntity? = null) : BaseResponse() {
    var hasMore = true
    var loadMore = false
}
