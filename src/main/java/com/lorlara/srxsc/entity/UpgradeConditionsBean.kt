/*
 * Immutable value holder pairing a money string with a DistributionGood list and one more string.
 */
package com.lorlara.srxsc.entity

data class UpgradeConditionsBean(
        val distributionConsumeMoney: String,
        val distributionGoods: List<DistributionGood>,
        val elaborateBuy: String
)
