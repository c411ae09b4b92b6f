/*
 * Holds one page of coupon banners from a response plus paging flags.
 */
package com.lorlara.srxsc.v2.ui.homenew

import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.v2.ui.coupon.CouponBanner

data class NewWelfareBannerResponse (
    val data: MutableList<CouponBanner> = mutableListOf(),
): BaseResponse() {
    /**
     * Declared in the body, so they are left out of equals and copy.
     */
    var loadMore = false                                    // 上拉加载
    var hasMore=true                                       // 是否有更多的列表数据
}
