/*
 * Holds the withdrawal settings read from JSON through Gson. Each @SerializedName maps a server
 * key, such as is_open or service_ratio, onto a renamed Kotlin property. Amounts, limits, the fee
 * ratio and the open flag arrive as strings, while the WeChat and Alipay binding flags are
 * Booleans.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor. Any key
 * missing from the JSON leaves its property null, so callers must null-check values and parse the
 * string amounts themselves.
 */
data class WithdrawConfig_(
    /**
     * 提款金额
     */
    @SerializedName("money")
    val money: String? = null,

    /**
     * 是否开启提现
     */
    @SerializedName("is_open")
    val canWithdraw: String? = null,

    /**
     * 手续费率
     */
    @SerializedName("service_ratio")
    val serviceRatio: String? = null,

    /**
     * 最小手续费金额
     */
    @SerializedName("min_service_money")
    val minServiceCharge: String? = null,

    /**
     * 最大手续费金额
     */
    @SerializedName("max_service_money")
    val maxServiceCharge: String? = null,

    /**
     * 最小提现金额
     */
    @SerializedName("min_cash")
    val minCash: String? = null,

    /**
     * 最大提现金额
     */
    @SerializedName("max_cash")
    val maxCash: String? = null,

    /**
     * 提现token
     */
    @SerializedName("__token__")
    val withdrawToken: String? = null,

    /**
     * 是否绑定了微信
     */
    @SerializedName("bind_wechat")
    val hasBindWX: Boolean? = null,

    /**
     * 绑定的微信号
     */
    @SerializedName("wechat_account")
    val wxAccount: String? = null,

    /**
     * 是否绑定了支付宝
     */
    @SerializedName("bind_alipay")
    val hasBindAli: Boolean? = null,

    /**
     * 绑定的支付宝账号
     */
    @SerializedName("alipay_account")
    val aliAccount: String? = null
)
