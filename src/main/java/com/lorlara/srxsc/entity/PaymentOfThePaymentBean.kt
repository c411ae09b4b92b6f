/*
 * Holds one record where create_date is a string and create_time an integer, and from_type,
 * pay_type and status each pair an integer code with a text field.
 */
package com.lorlara.srxsc.entity

data class PaymentOfThePaymentBean(
    val create_date: String,
    val create_time: Int,
    val from_type: Int,
    val from_type_text: String,
    val id: Int,
    val money: String,
    val pay_type: Int,
    val pay_type_text: String,
    val remark: String,
    val status: Int,
    val status_text: String,
    val user_id: Int
)
