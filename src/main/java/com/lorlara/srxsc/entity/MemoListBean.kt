/*
 * Holds one read-only memo with sub_mobile and sub_nickname fields, and is not Serializable.
 */
package com.lorlara.srxsc.entity

data class MemoListBean (val content: String,val id: Int,val reminder_time: String,val status: Int,val status_text: String,val sub_mobile: String,val sub_nickname: String,val title: String)
