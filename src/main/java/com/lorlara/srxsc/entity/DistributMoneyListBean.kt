/*
 * Immutable record of one money entry; only id is numeric, and the amount stays a string.
 */
package com.lorlara.srxsc.entity

data class DistributMoneyListBean(
    val createtime: String,
    val id: Int,
    val memo: String,
    val money: String
)
