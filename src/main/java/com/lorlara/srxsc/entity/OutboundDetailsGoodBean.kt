/*
 * Holds one goods line; every field, including goods_num, price and scribing_price, is a String.
 */
package com.lorlara.srxsc.entity

data class OutboundDetailsGoodBean(
    val goods_id: String,
    val goods_image: String,
    val goods_name: String,
    val goods_num: String,
    val key_name: String,
    val price: String,
    val scribing_price: String
)
