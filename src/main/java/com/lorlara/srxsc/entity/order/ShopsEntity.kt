/*
 * Tree node for one order's shop and its goods, with every field required.
 */
package com.lorlara.srxsc.entity.order

import com.chad.library.adapter.base.entity.node.BaseNode

data class ShopsEntity(
    val id: Int, //订单id
    val shop_id: Int, //店铺id
    val order_goods: List<OrderGoodsEntity>,
    val shop_img: String, //店铺头像
    val shop_name: String //店铺名称
) : BaseNode() {
    /**
     * Overridden as null, so this node supplies no child list.
     */
    override val childNode: MutableList<BaseNode>? = null
}
