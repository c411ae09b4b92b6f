/*
 * Holds one coupon's data for a goods item, shop or category, where every field may be null except
 * use_end_time.
 */
package com.lorlara.srxsc.v2.ui.coupon

/**
 * cat_level and cat_parent_id default to null, so callers may leave them out, but use_end_time has
 * no default and must always be passed.
 */
data class GoodsCouponArr(
        val condition: Int?,
        val coupon_id: Int?,
        val coupon_name: String?,
        val coupon_show_name: String?,
        val desc: String?,
        val goods_category_id: Long?,
        val shop_id: Long?,
        val goods_id: Long?,
        val goods_image: String?,
        val goods_name: String?,
        val is_platform: Int?,
        val money: String?,
        val receive_num: Int?,
        val cat_level: Int? = null,
        val cat_parent_id: Int? = null,
        val use_end_time: Long
)
