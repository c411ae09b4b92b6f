/*
 * Holds an optional text content and creation time string, both null unless given.
 */
package com.lorlara.srxsc.entity.product

data class Additional(
    val content: String? = null,
    val create_time: String? = null
)
