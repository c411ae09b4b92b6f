/*
 * Holds an integer level with creation and end times stored as longs.
 */
package com.lorlara.srxsc.entity

data class Level(
    val create_time: Long,
    val end_time: Long,
    val level: Int
)
