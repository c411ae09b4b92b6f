/*
 * Callback pair: refresh by position, or upload an OrderGoodEntity.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.srxsc.entity.order.OrderGoodEntity

interface RefreshMyOrderListener {
    fun refreshOrderData(position: Int)
    fun uploadOrderNumber(orderGoods: OrderGoodEntity)
}
