/*
 * One ordered goods line whose snake_case property names match the JSON keys without annotations;
 * every field is nullable and defaults to null.
 */
package com.lorlara.srxsc.entity.order

data class OrderGoodEntity(
    val goods_id: Int? = null,
    val goods_name: String? = null,
    val goods_num: Int? = null,
    val id: Int? = null,
    val item_id: Int? = null,
    val image: String? = null,
    val price: String? = null,
    val spec_key_name: String? = null,
    val return_status_code: Int? = null,//退货状态
    val return_status: String? = null,//退货状态
    val return_type: Int? = null,
)
