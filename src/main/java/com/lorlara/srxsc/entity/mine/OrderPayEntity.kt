/*
 * Records an order's pay type, whether payment is still needed, and its pay details.
 */
package com.lorlara.srxsc.entity.mine

/**
 * @Description   订单支付信息
 *
 */
data class OrderPayEntity(
    val payType: String,
    val isNeedPay: Boolean = true,
    val payInfo: String = ""
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var uiPosition: Int = 0

    companion object {
        val TYPE_BALANCE = "user_money"
        val TYPE_WECHAT = "wechat"
        val TYPE_ALIPAY = "alipay"
    }
}
