/*
 * Wraps a single integer money value; data class equality compares just that value.
 */
package com.lorlara.srxsc.entity

data class PaymentOfTheLoanBean(
    val money: Int
)
