/*
 * Holds one optional image string for a banner, defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class Banner(val image: String? = null)
