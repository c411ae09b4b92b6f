/*
 * Holds nullable image, num, price and specs; num is an Int and price is a String.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class Goods(
    val image: String? = null,
    val num: Int? = null,
    val price: String? = null,
    val specs: String? = null
)
