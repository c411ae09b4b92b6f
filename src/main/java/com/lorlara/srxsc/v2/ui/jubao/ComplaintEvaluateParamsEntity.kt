/*
 * Holds complaint content, image URL, target, param id and title; the annotated names equal the
 * property names, so Gson keys stay the same.
 */
package com.lorlara.srxsc.v2.ui.jubao

import com.google.gson.annotations.SerializedName

data class ComplaintEvaluateParamsEntity(
    var image_url: String? = null,
    var content: String? = null,
    @SerializedName("complaint_target")
    var complaint_target:String,
    @SerializedName("param_id")
    val param_id:String,
    @SerializedName("complaint_title")
    var complaint_title:String
)
