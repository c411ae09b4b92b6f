/*
 * One after-sale record: creation time, express number, the goods, order, shop and return address
 * details, shop id, and integer status and type codes.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

import com.lorlara.srxsc.entity.order.ShopInfo

data class OrderGRInfoBean(
    val create_time: String? = null,
    val express_sn: String? = null,
    val order_goods: OrderGoods? = null,
    val order_info: OrderInfo? = null,
    val return_address: ReturnAddress? = null,
    val shop_info: ShopInfo? = null,
    val status: Int? = null,
    val shop_id: Long? = null,
    val type: Int? = null
)
