/*
 * Pairs a nullable num count with a nullable list of Express records.
 */
package com.lorlara.srxsc.entity.order

data class ExpressList(
    val num: Int? = null,
    val list: List<Express>? = null
)
