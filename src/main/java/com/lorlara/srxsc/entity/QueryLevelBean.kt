/*
 * Holds a level query result; only level is nullable, defaulting to 0.
 */
package com.lorlara.srxsc.entity

data class QueryLevelBean(
    val level: Int? = 0,
    val now_level: Int,//当前等级
    val reason: String, //原因
    val images: ArrayList<String>,
    val status: Int, //状态
    )
