/*
 * Holds one non-null rule text as an immutable value.
 */
package com.lorlara.srxsc.entity

data class DrawRuleBean(
    val rule: String
)
