/*
 * Holds one goods package parsed from JSON by Gson, where @SerializedName maps snake_case keys
 * onto the Kotlin names. Each field is nullable or defaulted, and the package's items sit in goods
 * as PackageProductEntity.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName

/**
 * isCollected is the only var, so the collect state can change after parsing.
 */
data class PackageEntity constructor(
    val id: Long? = null,
    val title: String? = null,
    @SerializedName("package_info")
    val goodsInfo: String? = null,
    val sales: Int? = null,
    val video: String? = null,
    val images: List<String> = arrayListOf(),
    @SerializedName("detail_content")
    val goodsContent: String? = null,
    val comment: ProductCommentEntity? = null,
    @SerializedName("only_member")
    val onlyMember: Boolean? = null,
    @SerializedName("is_collect")
    var isCollected: Boolean? = null,
    @SerializedName("is_member")
    val member: Boolean? = false,
    val shop: ShopEntity? = null ,
    @SerializedName("discount_info")
    val discountInfo: DiscountEntity? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null, //商品分享地址
    val mp_share_info: MPShareInfo? = null,
    val price_scope: String? = null,
    val goods: MutableList<PackageProductEntity> = arrayListOf(),
)
