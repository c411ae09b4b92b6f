/*
 * Records one goods visit: the embedded goods, its id, the visiting user and visit time.
 */
package com.lorlara.srxsc.entity.mine

data class VisitLogEntity(
    val goods: GoodsEntity? = null,
    val goods_id: Int? = null,
    val id: Int? = null,
    val user_id: Int? = null,
    val store_count: Int? = null,
    val is_show: Int? = null,
    val visit_time: String? = null
)
