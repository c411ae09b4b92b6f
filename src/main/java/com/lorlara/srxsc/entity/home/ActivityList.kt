/*
 * Describes one activity list entry; only header is mutable, and it is optional.
 */
package com.lorlara.srxsc.entity.home

data class ActivityList(
    val id: String,
    val title: String,
    val logo: String,
    var header: String? = null
)
