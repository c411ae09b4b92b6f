package com.lorlara.srxsc.entity

import java.io.Serializable

/**
 * Serializable so it can be passed whole between screens. Every field has a default, so a missing
 * value becomes an empty string, or "0" for status and "1" for goods_num. Only goods_num and
 * whetherToChoose are var.
 */
data class NoDeliveryListBean(
    val goods_id: String = "", //商品ID
    val id: String = "",       //索引值
    val goods_name: String = "",//商品名称
    val stock: String = "",     //库存数量
    val image: String = "",     //商品图片
    val status: String = "0",    //状态
    var goods_num: String = "1",//商品数量
    val is_multiple: String = "",//是否有多个默认规格
    val item_id: String = "",    //规格ID
    val key_name: String = "",   //规格名称
    val price: String = "",      //商品售价
    val scribing_price: String = "",//商品市场价
    val surplus: String = "",    //规格数量
    var whetherToChoose: Boolean = false,
) : Serializable
