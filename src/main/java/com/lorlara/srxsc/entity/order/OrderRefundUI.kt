package com.lorlara.srxsc.entity.order

import java.io.Serializable

/**
 * A refund line where only orderGoodsId is required.
 */
data class OrderRefundUI(
    val orderGoodsId: Long,
    val goodsNum : Int?,
    val goodsName: String?,
    val goodsAvatar :String?,
    val goodsPrice: String?,
    val deductScore : String?,
    val spec_key_name : String? = null
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore type.
     */
    var type: Int = 0
}
