/*
 * Holds one child category: a required id plus optional icon and name.
 */
package com.lorlara.srxsc.entity.home

/**
 * icon and name default to null.
 */
data class HomeCateChildEntity(
    val id: String,
    val icon: String? = null,
    val name: String? = null
) {

}
