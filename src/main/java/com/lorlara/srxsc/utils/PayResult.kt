package com.lorlara.srxsc.utils

/**
 * Carries a payment outcome plus the UI position it belongs to, matching the value sent as extData
 * in wxPay.
 */
data class PayResult(
    /** 支付是否成功 成功为true **/
    val paySuccess: Boolean = false,

    /** 支付成功或失败的描述 **/
    val payDesc: String = "",

    /** ui位置 **/
    val uiPosition: Int = 0
)
