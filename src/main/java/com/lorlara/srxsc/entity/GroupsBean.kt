/*
 * Data class for one group entry whose fields, times included, are all Strings.
 */
package com.lorlara.srxsc.entity

data class GroupsBean(
    val end_time: String,
    val id: String,
    val start_time: String,
    val title: String,
    val type: String
)
