/*
 * Bundles express options, the returned goods and shop info; only shop_info has a default.
 */
package com.lorlara.srxsc.entity.order

data class GoodsReturnEntity(
    val express: List<DeliveryEntity>,
    val order_return_goods: OrderReturnGoodsEntity,
    val shop_info: ShopInfo? = null
)
