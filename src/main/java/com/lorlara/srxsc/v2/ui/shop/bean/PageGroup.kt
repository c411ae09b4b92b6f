/*
 * Describes a page group by nullable id, image, locat and name.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class PageGroup(
    val id: Int? = null,
    val image: String? = null,
    val locat: Int? = null,
    val name: String? = null
)
