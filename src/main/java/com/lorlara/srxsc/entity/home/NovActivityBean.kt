/*
 * Holds a title, a background image and two optional lists, each read from its named JSON key.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class NovActivityBean(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("back_img")
        val backImg: String? = null,
        @SerializedName("recommend_goods")
        val recommendGoods: MutableList<RecommendGood>? = null,
        @SerializedName("categorys")
        val categorys: MutableList<NovCategory>? = null

)
