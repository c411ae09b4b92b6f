/*
 * Pairs a month string with a boolean flag named reach.
 */
package com.lorlara.srxsc.entity

data class IsReach(val month: String, val reach: Boolean)
