/*
 * Coupon record filled from JSON by Gson, where most fields are nullable and may be absent; its
 * item type lets a multi-type list adapter pick one of two layouts.
 */
package com.lorlara.srxsc.v2.ui.order

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class NewCouponEntity(

    @SerializedName("coupon_list_id") val couponListId: Long? = null,
    val id: Long? = null,
    val name: String? = null,
    val money: String? = null,
    val condition: Double? = null,
    val type: String? = null,
    @SerializedName("use_type") val useType:String? = null,
    val price: String? = null,
    @SerializedName("use_time_range") val timeRange: String? = null, // 使用开始结束时间
    @SerializedName("shop_id") val shopId: String? = null,
    @SerializedName("has") var received: Boolean?= null, // 用户是否领取过
    val expire: Boolean? = null,
    val used: Boolean? = null,
    @SerializedName("goods_id") val goodsId: String? = null,
    @SerializedName("short_desc") val desc: String? = null,
    val params: String? = null
):MultiItemEntity{
    /**
     * The type is 1 only for a positive id and 0 otherwise, e.g. id 12 gives 1 while id null or 0
     * gives 0.
     */
    override val itemType: Int get() {
        return if(id != null && id > 0) 1 else 0
    }
}
