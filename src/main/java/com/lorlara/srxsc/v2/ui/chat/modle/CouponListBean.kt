/*
 * Holds one coupon's server fields as nullable strings, plus a mutable selection flag and a
 * hand-built JSON-style text form.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class CouponListBean(
    val condition: String? = null,
    val coupon_id: String? = null,
    val goods_id: String? = null,
    val goods_name: String? = null,
    var image: String? = null,
    val less_num: String? = null,
    val money: String? = null,
    val name: String? = null,
    var validity: String? = null,
    val validityday: String? = null,
    val use_end_time: String? = null,
    val end_date: String? = null,
    var is_coupon_receive: String? = null
){
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the component
     * functions, and starts unselected.
     */
    var isSelect: Boolean = false

    override fun toString(): String {
        // Each value is wrapped in quotes, so a null field prints as "null" inside quotes;
        // validityday and isSelect are not written.
        return "{\"condition\":\"$condition\",\"coupon_id\":\"$coupon_id\",\"goods_id\":\"$goods_id\",\"goods_name\":\"" +
                "$goods_name\",\"image\":\"$image\",\"less_num\":\"$less_num\",\"money\":\"$money\",\"name\":\"$name\",\"" +
                "validity\":\"$validity\",\"end_date\":\"$end_date\",\"use_end_time\":\"$use_end_time\",\"is_coupon_receive\"" +
                ":\"$is_coupon_receive\"}"
    }
}
