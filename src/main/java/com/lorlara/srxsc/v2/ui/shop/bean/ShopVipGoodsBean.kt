/*
 * Holds a nullable mutable list of SpecialGood entries under special_goods.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

import com.lorlara.srxsc.v2.ui.membernew.model.SpecialGood

data class ShopVipGoodsBean(
    val special_goods : MutableList<SpecialGood>? = null
)
