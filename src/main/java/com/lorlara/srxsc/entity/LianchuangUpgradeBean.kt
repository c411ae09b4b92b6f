/*
 * Holds upgrade state as two boolean flags and four string fields.
 */
package com.lorlara.srxsc.entity

data class LianchuangUpgradeBean(
    val end_time: String,
    val ifUpdate: Boolean,
    val isHighestLevel: Boolean,
    val level: String,
    val status: String,
    val tips: String
)
