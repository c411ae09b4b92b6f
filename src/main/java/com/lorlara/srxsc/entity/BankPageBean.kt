/*
 * Read-only bank entry: numeric id plus image and name strings.
 */
package com.lorlara.srxsc.entity

data class BankPageBean(
    val id: Int,
    val image: String,
    val name: String
)
