/*
 * Holds context, ftime and time strings, all nullable and defaulting to null.
 */
package com.lorlara.srxsc.entity.order

data class ExpressDataEntity(
    val context: String? = null,
    val ftime: String? = null,
    val time: String? = null
)
