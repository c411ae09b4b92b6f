package com.lorlara.srxsc.entity.mine

/**
 * @Description   个人中心订单
 */
data class OrderCount(
    val after_sale: Int? = null,
    val pending_pay: Int? = null,
    val pending_receive: Int? = null,
    val pending_send: Int? = null
)
