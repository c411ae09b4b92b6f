/*
 * Holds one order's details: the amounts and score as strings, the express delivery fields, the
 * address as a full string or a ChangeAddressBean, and the shop and group info.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.srxsc.v2.ui.address.ChangeAddressBean

/**
 * Only consignee, full_user_address, address_info, mobile and remark are nullable and default to
 * null, so every other field must be passed when constructing.
 */
data class OrderDetailEntity(
    val consignee: String? = null,
    val deduct_amount: String,
    val deduct_score: String,
    val discount_amount: String,
    val actual_amount: String,
    val express_code: String,
    val express_sn: String,
    val express_num: Int,
    val express_name: String,
    val full_user_address: String? = null,
    val address_info: ChangeAddressBean? = null,
    val goods_amount: String,
    val goods_count: Int,
    val id: Int,
    val is_comment: Boolean,
    val mobile: String? = null,
    val order_info: String,
    val order_sn: String,
    val remark: String? = null,
    val create_time: String,
    val pay_type: String,
    val pay_time: String,
    val pay_amount: String,
    val shipping_amount: String,
    val shop: ShopsEntity,
    val group_info: GroupInfo,
    val status: String
)
