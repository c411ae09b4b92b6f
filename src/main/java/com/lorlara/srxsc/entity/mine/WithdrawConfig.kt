/*
 * Holds withdrawal settings that Gson fills from JSON, with each snake_case key mapped to a
 * property through @SerializedName.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so code reading it must handle missing values;
 * amounts, ratio and the open flag are strings, and only the two binding flags are Boolean.
 */
data class WithdrawConfig (
        @SerializedName("available_commission")
        val money:String? = null, //提现金额
        @SerializedName("is_open")
        val canWithdraw: String? = null, //是否开启提现
        @SerializedName("service_ratio")
        val serviceRatio: String? = null, //手续费
        @SerializedName("min_service_money")
        val minServiceCharge: String? = null, //最小手续费
        @SerializedName("max_service_money")
        val maxServiceCharge: String? = null, //最大手续费
        @SerializedName("min_cash")
        val minCash: String? = null, //提现最小金额
        @SerializedName("max_cash")
        val maxCash: String? = null, //提现最大金额
        @SerializedName("__token__")
        val withdrawToken: String? = null,
        @SerializedName("bind_wechat")
        val hasBindWX: Boolean? = null, //是否绑定微信
        @SerializedName("wechat_account")
        val wxAccount: String? = null, //微信账号
        @SerializedName("bind_alipay")
        val hasBindAli: Boolean? = null, //是否绑定支付宝
        @SerializedName("alipay_account")
        val aliAccount: String? = null, //支付宝账号
        )
