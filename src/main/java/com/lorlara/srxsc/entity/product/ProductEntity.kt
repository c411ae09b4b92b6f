/*
 * Holds one product as parsed from JSON by Gson, where each SerializedName maps a snake_case key
 * to a camelCase property and unannotated fields keep the key name. Most fields are nullable or
 * defaulted, so a partial payload still yields an object. The two computed properties read only
 * the raw string fields, never the nested entities.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

//type 2 会员商品
data class ProductEntity(
    val id: Long? = null,
    val cat_id: Long? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    @SerializedName("image")
    val goodsImage: String? = null,
    val images: List<String> = ArrayList(),
    val video: String? = null,
    @SerializedName("goods_info")
    val goodsInfo: String? = null,
    @SerializedName("goods_content")
    val goodsContent: String? = null,
    @SerializedName("market_price")
    val marketPrice: String? = null,
    val price: String? = null,
    val deal_price: String? = null,
    @SerializedName("store_count")
    val storeCount: Int? = null,
    @SerializedName("source_type")
    val sourceType: Int = 0,
    @SerializedName("sales_sum")
    val saleNum: Int? = 0,
    @SerializedName("is_enable_grade")
    val isMemberDisCount: Boolean? = null,
    val shop: ShopEntity? = null,
    @SerializedName("spec_goods_price")
    val specPrice: List<SpecPriceEntity> = ArrayList(),
    val comment: ProductCommentEntity? = null,
    @SerializedName("is_collect")
    var collected: Boolean? = null,
    val spec: MutableList<SpecEntity> = ArrayList(),
    @SerializedName("is_member")
    var member: Boolean? = null,
    @SerializedName("is_multiple")
    val multiSpec: Boolean? = null,
    @SerializedName("discount_info")
    val discountInfo: DiscountEntity? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null,
    val mp_share_info: MPShareInfo? = null,
    @SerializedName("coupon_money")
    val couponMoney: String? = null,
    val cash_back_money: String? = null,
    val after_coupon_price: String? = null,
    val member_price: String? = null,
    val basic_info: MutableList<BasicInfo>? = null,
    val label: MutableList<String>? = null,
    val type: String? = null,
) {
    // Exact string match: a null type or a numeric-looking "02" gives false.
    val isMemberProduct: Boolean get() {
        return type == "2"
    }

    val hasCouponPrice: Boolean
        get() {
            // Null, empty or whitespace-only coupon text means no coupon price, and returns before
            // parsing.
            if (couponMoney.isNullOrBlank()){
                return false
            }
            // Parses as BigDecimal so "0.00" gives false and "5" gives true; non-numeric text such
            // as "abc" throws NumberFormatException.
            if (BigDecimal(couponMoney) > BigDecimal.ZERO){
                return true
            }
            return false
        }
}
