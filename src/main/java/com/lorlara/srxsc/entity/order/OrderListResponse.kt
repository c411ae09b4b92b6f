/*
 * Wraps a page of orders on the shared response base. Data defaults to an empty list.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class OrderListResponse(
    val data: List<OrderListEntity> = mutableListOf()
):BaseResponse(){
    var loadMore = false//用来区别是否是加载更多
    var hasMore = true//是否有更多数据
}
