/*
 * Holds a nullable money string and a MoneyLogEntity list, empty by default.
 */
package com.lorlara.srxsc.entity.mine

data class BalanceEntity(val money: String? = null,
                         val money_logs: List<MoneyLogEntity> = ArrayList())
