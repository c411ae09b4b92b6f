/*
 * Evaluation payload read by Gson; every field is nullable and defaults to null when absent.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.google.gson.annotations.SerializedName

data class NewEvaluateEntity(
    val eva_score:Int? = null,
    val evaluate_default:List<EvaluateDefault>? = null,
    @SerializedName(value = "goods_info",alternate = ["order_goods_info"])
    val goods_info:GoodsInfoNew? = null,
    val image_num:Int? = null,
    val video_num:Int? = null
)
