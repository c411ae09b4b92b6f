/*
 * Groups an order id, status fields, express fields and one Goods; all nullable.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class GoodsList(
    val express_name: String? = null,
    val express_sn: String? = null,
    val goods: Goods? = null,
    val order_id: Int? = null,
    val status: Int? = null,
    val status_tip: String? = null
)
