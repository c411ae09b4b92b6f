/*
 * Pairs each result code string with the message to show. UNKNOWN reuses FAILURE's message under
 * its own code "-1".
 */
package com.lorlara.srxsc.utils

/**
 * Alipay's resultStatus codes and what to tell the user.
 */
enum class AliPayResult(val code: String, val desc: String) {
    SUCCESS("9000", "支付成功"),
    FAILURE("4000", "支付失败"),
    CANCEL("6001", "支付已取消"),
    NETWORK("6002", "网络连接出错"),
    DUPLICATED("5000", "重复请求"),
    UNKNOWN("-1", "支付失败")
}
