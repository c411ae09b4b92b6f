/*
 * Holds one income record whose day, month and total are all strings.
 */
package com.lorlara.srxsc.entity

data class IncomeStat(val day: String, val month: String, val total: String)
