/*
 * Pairs a level number with num and content text; read-only.
 */
package com.lorlara.srxsc.entity

data class ApplyPageLVBean(
    val level: Int,
    val num: String,
    val content: String
)
