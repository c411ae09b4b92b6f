/*
 * Paged list of NovGoodsEntity items, with paging flags declared in the body so that equals,
 * hashCode and copy ignore them.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class NovActivityCateRespone(val data: MutableList<NovGoodsEntity> = mutableListOf()) : BaseResponse() {
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
