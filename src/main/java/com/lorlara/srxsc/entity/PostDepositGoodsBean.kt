/*
 * Mutable holder pairing an assign time, address id and self flag with goods.
 */
package com.lorlara.srxsc.entity

data class PostDepositGoodsBean(
    var assign_time: String,
    var user_address_id: String,
    var is_self: String,
    var goods: List<NoDeliveryListBeanNew>
)
