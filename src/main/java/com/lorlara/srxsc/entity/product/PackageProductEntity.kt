/*
 * One item of a package, holding its prices, stock and spec options, plus two local fields for the
 * buyer's choice.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName

data class PackageProductEntity constructor(
    val id: Long? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    val image: String? = null,
    val price: String? = null,
    val marketPrice: String? = null,
    @SerializedName("is_member")
    val member: Boolean? = null,
    val package_price: String? = null,
    val is_package_edit_num: String? = null,
    @SerializedName("store_count")
    val storeCount: Int? = null,
    @SerializedName("spec_goods_price")
    val specPrice: List<SpecPriceEntity> = arrayListOf(),
    val spec: List<SpecEntity> = arrayListOf(),
) {
    /**
     * This is a body property, so equals, hashCode and copy ignore it; it starts at one unit.
     */
    var productCount = 1
    /**
     * The chosen specPrice entry, or null until one is set.
     */
    var selectedSpec: SpecPriceEntity? = null
}
