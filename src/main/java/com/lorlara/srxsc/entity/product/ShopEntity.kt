/*
 * Models a shop and its cart products, accepting either of two JSON keys for id, icon and
 * products. It also acts as a list item whose type the caller assigns.
 */
package com.lorlara.srxsc.entity.product

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class ShopEntity(
    @SerializedName(value = "shop_id", alternate = ["id"]) val shopId: Long? = null,
    @SerializedName(value = "shop_name")
    val shopName: String? = null,
    @SerializedName(value = "is_self")
    val is_self: String? = null,
    @SerializedName(value = "shop_icon", alternate = ["shop_img"]) val shopIcon: String? = null,
    // 商城背景图片
    val bg_img: String? = null,
    @SerializedName(value = "goods_list", alternate = ["shop_goods"]) val products: List<CartProductEntity> = ArrayList()
) : MultiItemEntity {
    /**
     * Starts false and is set only by code after construction.
     */
    var selected: Boolean = false

    /**
     * Stays 0 until setItemType is called.
     */
    private var type: Int = 0

    /**
     * The list adapter reads this to choose a layout, so it returns whatever setItemType last
     * stored.
     */
    override val itemType: Int get() {
        return type
    }

    fun setItemType(itemType: Int) {
        this.type = itemType
    }
}
