package com.lorlara.lib.base

/**
 * Description: 分类事件
 */

class NewCouponCategoryEvent(val id: Int? = null)
