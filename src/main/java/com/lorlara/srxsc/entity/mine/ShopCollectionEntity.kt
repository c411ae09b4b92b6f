/*
 * Holds one collected shop with its counts and preview goods, plus a selection flag for the UI.
 */
package com.lorlara.srxsc.entity.mine

data class ShopCollectionEntity(
    var id: Long? = null,
    var shop_id: Int? = null,
    var shop_name:String? = null, //店铺名称
    var shop_img: String? = null,
    var is_self:String? = null, // 是否是自营店铺
    var goods_num: Int? = null, // 商品数量
    var shop_fans: Int? = null, // 粉丝数量
    val goods_list: List<ShopGoodListEntity>? = null,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var selected = false
}
