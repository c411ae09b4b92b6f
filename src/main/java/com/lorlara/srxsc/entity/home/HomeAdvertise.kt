/*
 * Describes one home advertisement: open flag, image, jump type and params.
 */
package com.lorlara.srxsc.entity.home

/**
 * Every field is nullable and defaults to null.
 */
data class HomeAdvertise(
    val is_open: Boolean? = null,
    val image: String? = null,
    val jump_type: String? = null,
    val params: String? = null,
)
