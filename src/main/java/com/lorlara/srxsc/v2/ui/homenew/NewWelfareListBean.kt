/*
 * Holds one welfare goods entry; every field is nullable and defaults to null.
 */
package com.lorlara.srxsc.v2.ui.homenew

data class NewWelfareListBean(
    val goods_id:Long? = null,
    val goods_name:String? = null,
    val image:String? = null,
    val activity_id:String? = null,
    val goods_price:String? = null,
    val cash_back:String? = null,
)
