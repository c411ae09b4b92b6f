/*
 * Immutable record describing one goods item; id is a Long, while price remains a string.
 */
package com.lorlara.srxsc.entity

data class DistributionGood(
    val goods_name: String,
    val goods_sn: String,
    val id: Long,
    val image: String,
    val price: String,
    val shop_id: Int,
    val source_type: Int,
    val store_count: Int
)
