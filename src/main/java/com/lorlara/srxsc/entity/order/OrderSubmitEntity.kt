/*
 * Carries the result of submitting an order as Gson reads it from JSON, plus two fields the client
 * sets afterwards.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

/**
 * orderAmount is filled from either the order_amount or the total_amount key.
 */
data class OrderSubmitEntity(
    @SerializedName(value = "order_amount", alternate = ["total_amount"])
    val orderAmount: String?,
    @SerializedName("order_sn")
    val orderSignNumber: String,
    @SerializedName("is_score")
    val isScoreAll: Boolean? = false,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore orderId and
     * uiPosition.
     */
    var orderId: Long? = null
    var uiPosition: Int = 0
}
