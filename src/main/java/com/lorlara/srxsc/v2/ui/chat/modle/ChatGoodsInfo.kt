/*
 * Holds the goods name, image and spec, and builds a JSON-like string by hand.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class ChatGoodsInfo(
    val goods_name: String? = null,
    val image: String? = null,
    val spec_key_name: String? = null,
){
    /**
     * A null field prints as quoted null, for example "goods_name":"null".
     */
    override fun toString(): String {
        return "{\"goods_name\":\"$goods_name\",\"image\":\"$image\",\"spec_key_name\":\"$spec_key_name\"}"
    }
}
