/*
 * Groups an optional member title, banner list and mutable icon list, all defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class ShopVipQYBean(
    val member_title : String? = null,
    val banner : List<Banner>? = null,
    val icons : MutableList<Icon>? = null
)
