/*
 * Data class for one group record, with avatars in an untyped ArrayList, people counts, a join
 * flag and a status.
 */
package com.lorlara.srxsc.entity

import java.util.ArrayList

data class GroupRecordInfoBean(
    val avatar: ArrayList<Any>,
    val current_people: Int,
    val expiration_time: Int,
    val id: Int,
    val people_num: Int,
    val is_join: Boolean,
    val status: Int
)
