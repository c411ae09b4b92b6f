package com.lorlara.srxsc.entity.mine

/**
 * @Description   支付方式
 *
 */
data class PayTypeList(
    val base: List<PayType?>? = null,
    val cards: List<Any?>? = null
)
