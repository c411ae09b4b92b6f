/*
 * Wraps a single order_id string with no default, so it must always be supplied.
 */
package com.lorlara.srxsc.entity

data class OneBean(
    val order_id:String
)
