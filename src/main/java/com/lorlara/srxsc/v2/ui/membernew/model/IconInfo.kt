/*
 * Pairs an icon URL with a name; both nullable, defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class IconInfo(
    val icon_url: String? = null,
    val name: String? = null
)
