package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

/**
 * 收藏列表返回
 * */
data class CollectionShopListResponse(val data: MutableList<ShopCollectionEntity> = ArrayList()) :
    BaseResponse() {
    //是否需要加载更多
    var loadMore: Boolean = false

    //是否 还有更多
    var hasMore: Boolean = true
}
