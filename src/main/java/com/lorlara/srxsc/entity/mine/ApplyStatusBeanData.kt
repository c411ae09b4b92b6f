/*
 * Carries a reason text plus integer status and level, none of them optional.
 */
package com.lorlara.srxsc.entity.mine

data class ApplyStatusBeanData(val reason: String, val status: Int, val level: Int)
