/*
 * Read-only data for one apply page: status and levels, last agent time, bank choices, contact,
 * reason, payment account details, serial and per-level rows.
 */
package com.lorlara.srxsc.entity

data class ApplyPageBean(
    val agentLastTime: Long,
    val status: Int,
    val level: Int,
    val nowLevel: Int,
    val bankList: ArrayList<BankPageBean>,
    val content: String,
    val kefu_mobile: String,
    val reason: String,
    val list: List<ApplyPageLVBean>,
    val paymentAccount: String,
    val paymentBank: String,
    val apply_sn: String,
    val paymentCompany: String
)
