/*
 * Holds one score change with its memo; Gson reads createTime from the "createtime" key.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

data class ScoreListEntity(

    val score: Int? = null,

    val memo: String? = null,

    @SerializedName("createtime")
    val createTime: String? = null

)
