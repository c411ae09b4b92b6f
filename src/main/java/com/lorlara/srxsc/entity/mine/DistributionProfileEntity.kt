/*
 * Groups DistributionChildEntity figures for today, yesterday, month and last month, each null
 * when absent from the JSON.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

data class DistributionProfileEntity(
    val today: DistributionChildEntity?= null,
    val yesterday: DistributionChildEntity?= null,
    val month: DistributionChildEntity?= null,
    @SerializedName("last_month")
    val lastMonth: DistributionChildEntity?= null
)
