/*
 * Holds level entries and one member info record, each defaulting to null.
 */
package com.lorlara.srxsc.entity.mine

data class MemberData(
    val levels: List<LevelEntity>? = null,
    val member_info: MemberInfo1Entity? = null
)
