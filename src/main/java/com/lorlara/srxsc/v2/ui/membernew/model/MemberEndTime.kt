/*
 * Holds one membership term record: ids are Int, stay_days and times are Strings, all nullable and
 * null by default.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class MemberEndTime(
    val id: Int? = null,
    val order_id: Int? = null,
    val grade: Int? = null,
    val level_id: Int? = null,
    val stay_days: String? = null,
    val end_time: String? = null,
    val create_time: String? = null,
    val user_id: Int? = null
)
