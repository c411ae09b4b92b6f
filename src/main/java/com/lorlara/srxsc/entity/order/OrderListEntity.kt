/*
 * Holds one order row from a list response. Every field is nullable and defaults to null, so any
 * missing key simply stays null.
 */
package com.lorlara.srxsc.entity.order

data class OrderListEntity(
    val goods_count: Int? = null,
    val id: Int? = null,
    val is_comment: Boolean? = null,
    val express_num:Int? = null,
    val group_status:Int? = null,
    val express_code: String? = null,
    val express_sn: String? = null,
    val express_name: String? = null,
    val order_sn: String? = null,
    val deduct_score:Int? = null,
    val pay_less_time: Long? = null,
    val pay_amount: String? = null,
    val remark: String? = null,
    val refund_status: String? = null,
    val shop: ShopEntity? = null,
    val status: String? = null
){
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and a copy
     * starts at false.
     */
    var isStop:Boolean = false//用来标记该项是否停止倒计时
}
