/*
 * Wraps a mutable ShopHotGood list; the paging flags stay outside equals, copy and toString.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

import com.lorlara.lib.http.BaseResponse

data class ShopClassifyGoodsResponse(val data: MutableList<ShopHotGood> = ArrayList()) : BaseResponse() {
    var loadMore: Boolean = false
    var hasMore: Boolean = true
}
