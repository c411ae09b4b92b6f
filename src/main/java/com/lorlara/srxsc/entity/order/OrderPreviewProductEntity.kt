/*
 * Gson-mapped record of one product line in an order preview, with the snake_case JSON keys bound
 * by SerializedName to properties. Every field is nullable with a null default, so a missing key
 * leaves null. Amounts arrive as strings, while quantity and score are numbers.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

/**
 * JSON keys and property names differ, e.g. spec_key_name fills specValue, so editing a
 * SerializedName value changes which key is read.
 */
data class OrderPreviewProductEntity(
    @SerializedName("goods_id") val goodsId: Long? = null,
    @SerializedName("goods_name") val goodsName: String? = null,
    val image: String? = null,
    val price: String? = null,
    @SerializedName("is_free_shipping") val freeFreight: Boolean? = null,
    @SerializedName("cart_id") val cartId: Long? = null,
    @SerializedName("spec_key_name") val specValue: String? = null, //商品规格
    @SerializedName("item_id") val specId: Long? = null,
    @SerializedName("goods_num") val goodsNumber: Int? = null,

    @SerializedName("total_amount") val totalAmount: String? = null,//订单总额
    @SerializedName("discount_amount") val disCountAmount: String? = null,//优惠金额
    @SerializedName("deduct_amount") val deductAmount: String? = null,//使用积分金额
    @SerializedName("deduct_score") val deductScore: Int? = null,//使用积分数量
    @SerializedName("actual_amount") val actualAmount : String? = null//需要支付总额
)
