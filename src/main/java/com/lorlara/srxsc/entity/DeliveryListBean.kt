/*
 * Holds one delivery record's fields in an immutable data class; only is_self is numeric.
 */
package com.lorlara.srxsc.entity

data class DeliveryListBean(
    val consignee: String,
    val create_time: String,
    val express_code: String,
    val express_name: String,
    val express_sn: String,
    val goods_image: String,
    val goods_num: String,
    val id: String,
    val is_self: Int
)
