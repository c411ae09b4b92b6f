/*
 * Card fields that all default to null; price is a String, while grade, id, num and valid_days are
 * Int.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class CardInfo(
    val grade: Int? = null,
    val id: Int? = null,
    val image: String? = null,
    val name: String? = null,
    val num: Int? = null,
    val price: String? = null,
    val valid_days: Int? = null
)
