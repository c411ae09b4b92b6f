/*
 * Holds one VIP goods item; price and store_count are strings, and every constructor field
 * defaults to null.
 */
package com.lorlara.srxsc.v2.ui.order

data class VipGoodsEntity(
    val id: Long? = null,
    val goods_name: String? = null,
    val image: String? = null,
    val price: String? = null,
    val store_count: String? = null
){
    /**
     * Mutable, starts at 0, and is left out of equals and hashCode.
     */
    var isSlecetPosition:Int=0
}
