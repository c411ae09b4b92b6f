/*
 * Holds an address split into consignee, mobile, address, l_address, and province, city and
 * district names, each paired with an integer id.
 */
package com.lorlara.srxsc.entity.order

import java.io.Serializable

/**
 * Serializable, with every field nullable and null by default.
 */
data class AddressAnalysisEntity(
    val address: String? = null,
    val l_address: String? = null,
    val consignee: String? = null,
    val mobile: String? = null,
    val province: String? = null,
    val province_id: Int? = null,
    val city: String? = null,
    val city_id: Int? = null,
    val district: String? = null,
    val district_id: Int? = null
) : Serializable
