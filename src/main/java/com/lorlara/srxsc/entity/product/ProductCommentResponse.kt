/*
 * Wraps comment data in the shared response type and adds paging flags.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

data class ProductCommentResponse(
    val data: ProductCommentBean? = null
) : BaseResponse() {
    //是否加载更多
    var loadMore: Boolean = false
    /**
     * These flags sit outside the constructor, so equals, copy and toString ignore them.
     */
    var hasMore: Boolean = true
}
