/*
 * Groups a VIP flag and cash-back text with goods; vip_goods defaults to an empty list and is
 * never null.
 */
package com.lorlara.srxsc.v2.ui.order

data class VipArrEntity(
    val is_vip: Boolean? = null,
    val cash_back_money: String? = null,
    val vip_goods: List<VipGoodsEntity> = arrayListOf()
)
