/*
 * Order preview request fields, each nullable: an address id, goods lines and a string of cart
 * ids.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

data class OrderPreviewParamsEntity(
    @SerializedName("user_address_id") val addressId: Long? = null,
    val goods: List<OrderPreviewGoodsParamsEntity>? = null,
    @SerializedName("cart_ids") val cartIds: String? = null
)
