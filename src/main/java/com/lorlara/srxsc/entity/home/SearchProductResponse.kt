/*
 * Paged list of ShopGoodsEntity search results; the paging flags stay outside data-class equality.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class SearchProductResponse(val data: MutableList<ShopGoodsEntity> = mutableListOf()) : BaseResponse() {
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
