/*
 * Nullable address fields for one order, each defaulting to null when absent.
 */
package com.lorlara.srxsc.v2.ui.address

data class ChangeAddressBean(
    val address: String? = null,
    val city_name: String? = null,
    val consignee: String? = null,
    val district_name: String? = null,
    val mobile: String? = null,
    val order_id: Int? = null,
    val province_name: String? = null
)
