/*
 * Holds one address record in nullable fields that default to null, so absent values stay null,
 * while is_default falls back to false.
 */
package com.lorlara.srxsc.entity.order

import java.io.Serializable

/**
 * Implements Serializable, so an instance can go through Java serialization; all its property
 * types are serializable.
 */
data class AddressDetailEntity(
    val city: String? = null,
    val city_id: String? = null,
    val district: String? = null,
    val district_id: String? = null,
    val gender: String? = null,
    val id: Int? = null,
    val is_default: Boolean = false,
    val mobile: String? = null,
    val province: String? = null,
    val province_id: String? = null,
    val full_contact: String? = null,
    val full_user_address: String? = null,
    val consignee: String? = null,
    val dirtrict: String? = null,
    val address: String? = null,
) : Serializable
