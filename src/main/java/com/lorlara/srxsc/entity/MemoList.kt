/*
 * Holds one memo with mutable fields, and is Serializable for Java object streams.
 */
package com.lorlara.srxsc.entity

import java.io.Serializable

data class MemoList(var content: String,var id: Int,var reminder_time: String,var status: Int,var status_text: String,var title: String): Serializable
