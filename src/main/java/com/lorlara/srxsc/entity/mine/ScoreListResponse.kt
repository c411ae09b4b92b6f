/*
 * Wraps a score list in BaseResponse; the list is mutable and empty by default.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

/**
 * The loadMore and hasMore flags are declared in the body, so the data-class equals, copy and
 * toString ignore them.
 */
data class ScoreListResponse(

    val data: MutableList<ScoreListEntity> = mutableListOf()

) : BaseResponse() {

    /**
     * 是否是加载更多
     */
    var loadMore: Boolean = false

    /**
     * 是否有下一页
     */
    var hasMore: Boolean = true

}
