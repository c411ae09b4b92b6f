/*
 * Immutable three-field text record; price stays a String, not a number.
 */
package com.lorlara.srxsc.entity

data class GoodBeans(
    val goods_name: String,
    val image: String,
    val price: String
)
