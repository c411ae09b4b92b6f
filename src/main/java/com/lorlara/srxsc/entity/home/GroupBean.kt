/*
 * Bundles a group image with lists of activities and goods.
 */
package com.lorlara.srxsc.entity.home

/**
 * Both lists default to new empty mutable lists when omitted.
 */
data class GroupBean(
    val group_image: String,
    val activity: MutableList<ActivityList> = mutableListOf(),
    val goods: MutableList<GoodsList> = mutableListOf(),
) {

}
