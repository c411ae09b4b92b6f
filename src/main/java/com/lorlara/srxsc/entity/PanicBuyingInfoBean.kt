/*
 * Pairs an integer goods_num count with a nickname and an integer user_id.
 */
package com.lorlara.srxsc.entity

data class PanicBuyingInfoBean(
    val goods_num: Int,
    val nickname: String,
    val user_id: Int
)
