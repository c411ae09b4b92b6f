/*
 * A callback that receives an item_id and a goods_num, both as strings.
 */
package com.lorlara.srxsc.v2.listener

interface CommodityBuyClickListener {

    fun ok(item_id: String, goods_num: String)

}
