package com.lorlara.srxsc.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Cart line item deserialized by Gson; wire names differ from some properties, for example
 * "item_id" maps to specId and "status" maps to isAudit. Nearly every field is nullable, so
 * callers must handle absent values.
 */
data class CartProductEntity(
    val id: Long? = null,
    @SerializedName("goods_num") var goodsNum: Int? = null,
    @SerializedName("store_count") var storeCount: Int? = null,
    @SerializedName("goods_id") val goodsId: Long? = null,
    @SerializedName("item_id") val specId: Long? = null,
    @SerializedName("goods_name") val goodsName: String? = null,
    var image: String? = null,
    val source_type: Int = 0,
    var price: String? = null,
    var is_package_goods: String? = null,
    var member_price: String? = null,
    var after_coupon_price: String? = null,
    @SerializedName("isShown") val isShown: Boolean? = null,
    @SerializedName("status") val isAudit: Boolean? = null,
    @SerializedName("expire") val expire: Boolean? = null,
    @SerializedName("key_name") var specValue: String? = null,
    @SerializedName("market_price") val marketPrice: String? = null,
    val weight: String? = null,
    val delivery_id: String? = null,
    val is_free_shipping_text: String? = null,
    @SerializedName("is_collect") var collected: Boolean? = null,
    val price_comparison_text: String? = null,
    //用户身份描述
    val price_type: String? = null,
    var coupon_list: CouponList? = null,
    val is_special_goods: Boolean? = null,//是否为特价产品
    val is_show: Int? = null, //0 不显示 | 1 显示
    var deal_price: String? = null,

    ) : MultiItemEntity {
    //1 List<CartProductEntity> 2 CardProductEntity(用于与List<CartProductEntity>相同的布局) 3 SpecCartProductEntity 4 SpecCartProductBottomEntity 5 LotteryTicketEntity
    override var itemType: Int = 0
    /**
     * Client-side state only, not read from the response; it starts false on every newly built
     * object.
     */
    var selected: Boolean = false
    /**
     * Computed once at construction from goodsNum, treating a null goodsNum as 1, so a quantity of
     * 1 disables decrement. For example, goodsNum 3 gives true. This is not recomputed when
     * goodsNum changes later.
     */
    var isSubNumber: Boolean = (goodsNum ?: 1) > 1
    var isAddNumber: Boolean = true
    var subNumber by this::isSubNumber
    var addNumber by this::isAddNumber
    fun is_show() = is_show
    var isCancelCoupon: Boolean = true
}
