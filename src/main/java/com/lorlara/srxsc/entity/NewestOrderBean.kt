/*
 * Holds one order's buyer avatar and name, pay time, goods name, deducted score and actual amount,
 * all as mutable strings.
 */
package com.lorlara.srxsc.entity

data class NewestOrderBean(
    var avatar: String,
    var name: String,
    var pay_time: String,
    var goods_name: String,
    var deduct_score: String,
    var actual_amount: String,
)
