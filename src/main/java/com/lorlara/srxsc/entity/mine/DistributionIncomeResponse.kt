package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

/**
 * 总收益列表
 * */
data class DistributionIncomeResponse(val data: MutableList<DistributionIncomeEntity> = ArrayList()) :
    BaseResponse() {
    //是否需要加载更多
    var loadMore: Boolean = false

    //是否 还有更多
    var hasMore: Boolean = true
}
