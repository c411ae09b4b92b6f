/*
 * Holds a code and name pair, both defaulting to empty strings.
 */
package com.lorlara.srxsc.entity.order

data class DeliveryEntity(
    val code: String = "",
    val name: String = ""
)
