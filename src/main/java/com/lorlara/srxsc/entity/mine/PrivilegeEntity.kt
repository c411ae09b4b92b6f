/*
 * Holds a privilege's fields, each nullable and defaulting to null.
 */
package com.lorlara.srxsc.entity.mine

data class PrivilegeEntity(
    val disable: Boolean? = null,
    val effect:String? = null,
    val icon: Int? = null,
    val name: String? = null,
    val tag: String? = null
)
