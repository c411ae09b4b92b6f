package com.lorlara.lib.base

/**
 * Description: 优惠券更新
 */
class NewCouponRefreshEvent(
    val isRefresh: Boolean = false
)
