/*
 * Holds one distribution order parsed from JSON; every field is nullable with a null default, so
 * absent keys stay null.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

data class DistributionOrderEntity(
    val amount: String? = null,
    val name: String? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    val mobile: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    val avatar: String? = null,
    val deal_status: Boolean? = null
)
