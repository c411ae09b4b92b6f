/*
 * Immutable record pairing two Long times with integer level and type.
 */
package com.lorlara.srxsc.entity

data class ELevel(
    val create_time: Long,
    val end_time: Long,
    val level: Int,
    val u_type: Int
)
