/*
 * Groups an express record, a mutable list of goods lines and an is_self integer.
 */
package com.lorlara.srxsc.entity

data class OutboundDetailsBean(
    val express: ExpressBean,
    val goods: MutableList<OutboundDetailsGoodBean>,
    val is_self: Int
)
