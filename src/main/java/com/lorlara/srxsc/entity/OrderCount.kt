/*
 * Order counts where all is an Int but the rest are strings; `return` needs backticks as a Kotlin
 * keyword.
 */
package com.lorlara.srxsc.entity

data class OrderCount(
    val all: Int,
    val pending_pay: String,
    val pending_receive: String,
    val pending_send: String,
    val `return`: String
)
