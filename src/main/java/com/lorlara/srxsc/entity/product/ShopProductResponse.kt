/*
 * Response carrying a page of recommended products plus paging flags.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

data class ShopProductResponse(
    val data: MutableList<RecommendProductEntity> = ArrayList()
) : BaseResponse() {
    var loadMore: Boolean = false
    /**
     * Starts true until code sets it false.
     */
    var hasMore: Boolean = true
}
