/*
 * Pairs a mutable return-goods list, starting empty, with two paging flags.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

import com.lorlara.lib.http.BaseResponse

data class ReturnGoodsResponse(
    val data: MutableList<ReturnGoodsEntity> = mutableListOf()
) : BaseResponse() {
    /**
     * Declared in the body, so data-class equals, copy and toString ignore both flags.
     */
    var loadMore = false  // 用于标记加载更多
    var hasMore = true // 用于标记是否有更多页, 默认为true
}
