/*
 * Holds two nullable strings for a refund's actual amount and deducted score.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

data class RefundMoney(
    val actual_amount: String? = null,
    val deduct_score: String? = null
)
