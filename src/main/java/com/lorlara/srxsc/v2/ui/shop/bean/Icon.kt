/*
 * Holds optional image, sub_title and title strings, each null unless given.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class Icon(val image: String? = null, val sub_title: String? = null, val title: String? = null)
