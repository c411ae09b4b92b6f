/*
 * Holds one read-only message record with a Long create_time, and is Serializable.
 */
package com.lorlara.srxsc.entity

import java.io.Serializable

data class MessageListBean (val content: String,val create_time: Long,val id: Int,val message_type_text: String,val status_text: String,val title: String,val type_text: String):Serializable
