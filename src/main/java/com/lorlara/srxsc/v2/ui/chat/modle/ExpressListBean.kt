/*
 * Describes one shipment record with its shop, order, express number and goods, where goods_info
 * defaults to an empty list rather than null.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class ExpressListBean(
    val content: String? = null,
    val created_at: String? = null,
    val delivery_id: Int? = null,
    val express_sn: String? = null,
    val express_type: Int? = null,
    val goods_info: List<GoodsExpressInfo> = arrayListOf(),
    val order_id: Int? = null,
    val shop_id: Int? = null,
    val shop_img: String? = null,
    val shop_name: String? = null
)
