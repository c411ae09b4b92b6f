/*
 * Receives the category chosen from the left list, whether by a tap or by setSelectedPosition.
 */
package com.lorlara.srxsc.v2.ui.shop

import com.lorlara.srxsc.v2.ui.shop.bean.GoodsCategory

interface ShopHomeLeftItemCallback {
    fun leftClick(item: GoodsCategory)
}
