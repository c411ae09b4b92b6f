/*
 * Describes a shop; every field is nullable and only id is numeric.
 */
package com.lorlara.srxsc.v2.ui.logistics

/**
 * All parameters default to null, so any may be omitted.
 */
data class ShopInfo(
        val customer_service_id: String? = null,
        val gender_text: String? = null,
        val id: Int? = null,
        val is_self: String? = null,
        val is_self_text: String? = null,
        val shop_img: String? = null,
        val shop_name: String? = null,
        val source_type_text: String? = null,
        val status_text: String? =null)
