/*
 * Immutable record of six non-null text fields, all compared by equality.
 */
package com.lorlara.srxsc.entity

data class ExpressBean(
    val address: String,
    val consignee: String,
    val express_code: String,
    val express_name: String,
    val express_sn: String,
    val mobile: String
)
