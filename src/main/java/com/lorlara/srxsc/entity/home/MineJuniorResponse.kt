/*
 * Wraps a list of MineJuniorEntity items in BaseResponse, plus two paging flags.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

/**
 * 我的下级
 */

data class MineJuniorResponse(val data: MutableList<MineJuniorEntity> = ArrayList()) : BaseResponse() {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore both flags.
     */
    var loadMore = false
    var hasMore: Boolean = true

}
