/*
 * Groups nullable order goods, refund money and a list of refund reason strings.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

data class OrderRGCreateBean(
    val order_goods: OrderGoods? = null,
    val refund_money: RefundMoney? = null,
    val refund_reasons: List<String>? = null
)
