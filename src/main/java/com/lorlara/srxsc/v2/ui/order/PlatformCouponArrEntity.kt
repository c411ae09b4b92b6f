/*
 * Holds one coupon record; every field is nullable and defaults to null except use_end_time, which
 * callers must always supply.
 */
package com.lorlara.srxsc.v2.ui.order

data class PlatformCouponArrEntity(
    val condition: Long? = null,
    val coupon_id: Long? = null,
    val coupon_name: String? = null,
    val money: String? = null,
    val use_type: String? = null,
    val desc: String? = null,
    val use_end_time: Long,
    val goods_id:Long?=null,
    val goods_image:String?=null,
    val goods_name:String?=null,
    val receive_num:Int?=null
) {
    /**
     * Body properties stay out of equals, hashCode and copy, so toggling these flags never changes
     * equality.
     */
    var isSelect: Boolean = false
    var isItemSelect:Boolean=false
}
