/*
 * Read-only holder combining deduction amounts and details with goods info and address.
 */
package com.lorlara.srxsc.entity

data class PreviewOrderBean(
    val deductMoney: String,
    val deduct_detail: String,
    val deductScore: String,
    val goods_info: GoodsInfo,
    val user_address: UserAddress
)
