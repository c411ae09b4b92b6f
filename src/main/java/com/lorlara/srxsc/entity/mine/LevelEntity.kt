/*
 * One level's id, name, price, summary and explanation, all nullable.
 */
package com.lorlara.srxsc.entity.mine

data class LevelEntity(
    val explain: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val price: String? = null,
    val summary: String? = null
)
