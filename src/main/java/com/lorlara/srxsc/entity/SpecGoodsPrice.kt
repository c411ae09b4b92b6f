/*
 * Mutable price, stock and limit data for one spec key.
 */
package com.lorlara.srxsc.entity

data class SpecGoodsPrice(
    var is_multiple: Int,
    var exchange_integral: String,
    var group_price: String,
    var id: Int,
    var key_name: String,
    var single_price: String,
    var spec_img: String,
    var spec_key: String,
    var store_count: String,
    var limit_number: Int
)
