/*
 * Immutable points summary for a user, with point amounts kept as strings next to a LevelInfo.
 */
package com.lorlara.srxsc.entity

data class UserPointBean(
        val avatar: String,
        val level_info: LevelInfo,
        val nickname: String,
        val remain_point: String,//可用
        val total_agent: String,
        val total_point: String,//合计
        val use_point: String
)
