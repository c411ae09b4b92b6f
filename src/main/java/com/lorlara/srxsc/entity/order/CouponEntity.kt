/*
 * Describes a coupon read from JSON through Gson annotations, with amounts mostly kept as strings.
 * It serves as a multi-type adapter item whose type is chosen from its id.
 */
package com.lorlara.srxsc.entity.order

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class CouponEntity(
    @SerializedName("coupon_list_id")
    val couponListId: Long? = null,
    val id: Long? = null,
    val name:String? = null,
    val money:String? = null,
    val condition:Double? = null,
    val type:String? = null,
    @SerializedName("use_type")
    val useType:String? = null,
    val price:String? = null,
    @SerializedName("use_time_range")
    val timeRange:String? = null,
    @SerializedName("shop_id")
    val shopId:String? = null,
    @SerializedName("has")
    var received:Boolean? = null,
    val expire:Boolean? = null,
    val used:Boolean? = null,
    @SerializedName("goods_id")
    val goodsId:String? = null,

    @SerializedName("short_desc")
    val desc:String? = null,
    val params:String? = null,
):MultiItemEntity {
    /**
     * Returns 1 when id is present and positive, so id 5 gives 1. A null, zero or negative id
     * gives 0.
     */
    override val itemType: Int get() {
        return if (id !=null && id > 0){
            1
        }else{
            0
        }
    }
}
