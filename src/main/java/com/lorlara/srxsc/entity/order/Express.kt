/*
 * Groups express fields, the newest ExpressDataEntity and an ExpressGoods list; every field is
 * nullable and defaults to null.
 */
package com.lorlara.srxsc.entity.order

data class Express(
    val is_express : Boolean? = null,
    val express_code: String? = null,
    val express_sn: String? = null,
    val express_name: String? = null,
    val newest: ExpressDataEntity? = null,
    val goods_list: List<ExpressGoods>? = null
)
