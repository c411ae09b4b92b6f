/*
 * Comment list response on BaseResponse, with two paging flags kept outside the data-class equals
 * and copy.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

data class CommentResponse(
    val data: MutableList<CommentEntity> = mutableListOf()
): BaseResponse() {
    var hasMore = true
    var loadMore = false
}
