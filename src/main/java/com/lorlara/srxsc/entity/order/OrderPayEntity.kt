/*
 * Describes one payment option by its type string, its untyped config and its group info.
 */
package com.lorlara.srxsc.entity.order

data class OrderPayEntity(
    val type: String?,
    val config: Any?,
    val group_info: GroupInfo
) {
    companion object {
        val TYPE_BALANCE_NEW = "commission"
        val TYPE_BALANCE = "money"
        val TYPE_WECHAT = "wechat"
        val TYPE_ALIPAY = "alipay"
        val TYPE_BANK = "bankcard"
    }
    /**
     * Declared in the body, so it is left out of equality and copy.
     */
    var uiPosition = 0//辅助数据，用来在page定位显示在界面中的位置顺序
}
