/*
 * Holds one preview goods item, with every field nullable.
 */
package com.lorlara.srxsc.entity.mine

data class ShopGoodListEntity(
    var goods_id: Int? = null,
    var image: String? = null,
    var price: String? = null,
    var goods_name: String? = null,
)
