/*
 * One option in a spec group: a String id paired with its value text.
 */
package com.lorlara.srxsc.entity

data class SpecChildBean(
    val id: String,
    val value: String
)
