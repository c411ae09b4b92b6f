/*
 * Immutable record of an Int id and four string fields, none with a default.
 */
package com.lorlara.srxsc.entity

data class OtherUserBindingBean(
    val id: Int,
    val mobile: String,
    val name: String,
    val nickname: String,
    val username: String
)
