/*
 * Holds one goods line of an order as a node for the library's node-tree list adapter; amounts,
 * counts and statuses stay unparsed strings.
 */
package com.lorlara.srxsc.entity.order

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Ids, name, count, image and price must be given; every other field defaults to null.
 */
data class OrderGoodsEntity(
    val actual_amount: String? = null,
    val deduct_amount: String? = null,
    val discount_amount: String? = null,
    val goods_id: Int,
    val item_id: Int,
    val express_id: String? = null,
    val order_delivery_id: String? = null,
    val is_comment: String? = null,
    val order_goods_id: String? = null,
    val goods_name: String,
    val goods_num: String,
    val id: Long,
    val image: String,
    val price: String,
    val refund_status: String? = null,
    val refund_type: String? = null,
    val refund_process: String? = null,
    val status: String? = null,
    val shipping_amount: String? = null,
    val spec_key_name: String? = null,
    val deduct_score: String? = null
) : BaseNode() {
    /**
     * A null child list makes this a leaf, with nothing to expand beneath it.
     */
    override val childNode: MutableList<BaseNode>? = null
}
