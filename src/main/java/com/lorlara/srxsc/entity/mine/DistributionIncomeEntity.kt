package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * 总收益(包括订单总收益)
 * */
data class DistributionIncomeEntity(
    //金额
    val amount: String? = null,

    //收益来源描述
    @SerializedName("type_text")
    val desc: String? = null,

    //是否完成
    @SerializedName("deal_status")
    val status: Boolean? = null,

    //创建时间
    @SerializedName("create_time")
    val createTime: String? = null,

    //商家昵称
    val nickname: String? = null,

    //分销等级
    @SerializedName("level_name")
    val levelName: String? = null,

    //距收获期还有多少天
    val days: String? = null,
)
