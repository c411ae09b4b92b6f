/*
 * Describes one payment option and its bound account name.
 */
package com.lorlara.srxsc.entity.mine

/**
 * @Description   支付方式
 *
 */
data class PayType(
    val name: String? = null,
    val type: String? = null,
    val img: Any
) {
    var accountName: String? = null

    /**
     * True only for alipay or wechat types with a null or empty accountName; every other type
     * returns false.
     */
    fun needBindAccount(): Boolean {
        return (type == OrderPayEntity.TYPE_ALIPAY || type == OrderPayEntity.TYPE_WECHAT) && accountName.isNullOrEmpty()
    }
}
