/*
 * Holds one goods entry; fields default to empty strings except status "0" and goods_num "1", so
 * any may be omitted.
 */
package com.lorlara.srxsc.entity

import java.io.Serializable

/**
 * Serializable; only goods_num and whetherToChoose are var, so they alone can change after
 * construction.
 */
data class NoDeliveryListBeanNew(
    val goods_id: String = "",
    val id: String = "",
    val goods_name: String = "",
    val stock: String = "",
    val image: String = "",
    val status:String = "0",
    var goods_num :String ="1",
    val is_multiple: String = "",
    val item_id: String = "",
    val key_name: String = "",
    val price: String = "",
    val scribing_price: String = "",
    val surplus: String = "",
    var whetherToChoose: Boolean = false

):Serializable
