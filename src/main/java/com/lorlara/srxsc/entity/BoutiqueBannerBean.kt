/*
 * Mutable holder of three Ints: two image values and a level.
 */
package com.lorlara.srxsc.entity

data class BoutiqueBannerBean(
    var bigImg: Int,
    var img: Int,
    var lv: Int
)
