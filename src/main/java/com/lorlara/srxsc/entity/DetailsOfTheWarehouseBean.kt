/*
 * Serializable immutable record of warehouse details, with a default for every field.
 */
package com.lorlara.srxsc.entity

import java.io.Serializable

/**
 * Because every parameter has a default, the JVM class also gets a no-argument constructor; the
 * counts and the amount default to the string "0".
 */
data class DetailsOfTheWarehouseBean(
    val defaultAddress: String = "",
    val end_time: String = "",
    val money: String = "0",
    val othersGoodsNum: String = "0",
    val selfGoodsNum: String = "0",
    val surplusGoodsNum: String = "0",
    val user_address_id: Int = 0
) : Serializable
