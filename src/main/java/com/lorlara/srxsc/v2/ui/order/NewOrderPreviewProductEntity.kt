/*
 * Holds one product line of an order preview as Gson decodes it from JSON. Annotated properties
 * take their JSON key from @SerializedName, and the rest match keys by their own snake_case names.
 * Every property is nullable and defaults to null, so a key that is absent from the payload stays
 * null. Money amounts arrive as strings and must be parsed before any arithmetic.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.annotations.SerializedName

/**
 * Some Kotlin names differ from their JSON keys, so search by the annotation: freeFreight reads
 * is_free_shipping, specValue reads spec_key_name, and specId reads item_id. As a data class,
 * equals and copy cover all fields, including the raw snake_case ones.
 */
data class NewOrderPreviewProductEntity(
    @SerializedName("goods_id")
    val goodsId: Long? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    val image: String? = null,
    val price: String? = null,
    @SerializedName("is_free_shipping")
    val freeFreight: Boolean? = null,
    @SerializedName("cart_id")
    val cartId: Long? = null,
    @SerializedName("spec_key_name")
    val specValue: String? = null,
    @SerializedName("item_id")
    val specId: Long? = null,
    @SerializedName("goods_num")
    val goodsNumber: Int? = null,
    @SerializedName("total_amount")
    val totalAmount: String? = null,
    @SerializedName("discount_amount")
    val disCountAmount: String? = null,
    @SerializedName("deduct_amount")
    val deductAmount: String? = null,
    @SerializedName("deduct_score")
    val deductScore: Int? = null,
    @SerializedName("actual_amount")
    val actualAmount: String? = null,

    val cat_id: Long? = null,
    val delivery_id: Long? = null,
    val discount_money: String? = null,
    val exchange_integral: Int? = null,
    val give_integral: Int? = null,
    val goods_price: String? = null,
    val is_alone_grade_text: String? = null,
    val is_enable_grade_text: String? = null,
    val is_free_shipping_text: String? = null,
    val is_hot_text: String? = null,
    val is_ind_dealer_text: String? = null,
    val is_integral_shipping: Int? = null,
    val is_new_text: String? = null,
    val is_open_distribut_text: String? = null,
    val is_package_edit_num: Int? = null,
    val is_package_goods: Int? = null,
    val is_recommend_text: String? = null,
    val is_show_text: String? = null,
    val member_price: String? = null,
    val package_id: Int? = null,
    val package_price: String? = null,
    val profit: String? = null,
    val shipping_amount: Int? = null,
    val shop_id: Int? = null,
    val source_type_text: String? = null,
    val status_text: String? = null,
    val store_count: Int? = null,
    val superior_reward: String? = null,
    val total_integral: String? = null,
    val type: Int? = null,
    val type_text: String? = null,
    val weight: Int? = null
)
