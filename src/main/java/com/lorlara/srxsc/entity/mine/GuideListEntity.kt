/*
 * Holds one guide entry; every field except id defaults to empty.
 */
package com.lorlara.srxsc.entity.mine

data class GuideListEntity(
    val id: Long,
    val title: String = "",
    val image: String = "",
    val desc: String = "",
)
