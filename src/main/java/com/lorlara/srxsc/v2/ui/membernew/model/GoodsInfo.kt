/*
 * Holds one goods entry; every field is nullable and defaults to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class GoodsInfo(
    val id: Int? = null,
    val image: String? = null,
    val num: Int? = null,
    val price: String? = null,
    val specs: String? = null
)
