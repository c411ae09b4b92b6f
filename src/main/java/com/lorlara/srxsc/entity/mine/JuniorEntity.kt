/*
 * Describes one junior member; every field is nullable, and Gson fills totalAmount and level from
 * the total_amount and level_name keys.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

data class JuniorEntity(
    val id: Long? = null,
    val nickname:String? = null,
    val mobile:String? = null,
    val avatar: String? = null,
    @SerializedName("total_amount")
    val totalAmount:String? = null,
    @SerializedName("level_name")
    val level:String? = null
)
