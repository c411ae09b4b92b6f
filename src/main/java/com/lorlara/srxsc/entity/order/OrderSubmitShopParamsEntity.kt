package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

/**
 * 订单确认接口参数
 * */
data class OrderSubmitShopParamsEntity(
    val id: Long,

    @SerializedName("coupon_list_id")
    val couponId: Long? = null,

    val remark: String? = null,//备注

    @SerializedName("cart_ids")
    val cartIds: String? = null,

    @SerializedName("is_self_lift")
    val isSelfLift: Int? = null,//是否自提

    val goods: List<OrderPreviewGoodsParamsEntity>? = null
)
