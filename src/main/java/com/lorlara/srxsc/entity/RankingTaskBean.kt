/*
 * One ranking entry; num is text, while id and ranking are integers.
 */
package com.lorlara.srxsc.entity

data class RankingTaskBean(
    val avatar: String,
    val id: Int,
    val nickname: String,
    val num: String,
    val ranking: Int
)
