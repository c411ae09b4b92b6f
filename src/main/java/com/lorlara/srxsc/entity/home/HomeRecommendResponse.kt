/*
 * Carries a list of home goods items plus two paging flags, with hasMore starting true.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class HomeRecommendResponse(
    val data: MutableList<HomeGoodsEntity> = mutableListOf(),
) : BaseResponse() {
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
