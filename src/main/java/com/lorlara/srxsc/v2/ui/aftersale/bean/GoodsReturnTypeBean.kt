/*
 * One after-sale return option: type code, name, info text and whether it can be chosen.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

data class GoodsReturnTypeBean(
    val can_chose: Boolean? = null,
    val info: String? = null,
    val name: String? = null,
    val type: Int? = null
)
