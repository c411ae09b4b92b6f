/*
 * Has the same fields as HomeAdvertise, plus optional category data.
 */
package com.lorlara.srxsc.entity.home

/**
 * Every field is nullable, so an empty instance is allowed.
 */
data class HomeAdvertiseNew(
    val is_open: Boolean? = null,
    val image: String? = null,
    val jump_type: String? = null,
    val params: String? = null,
    val category_data: CategoryDataBean? = null
)
