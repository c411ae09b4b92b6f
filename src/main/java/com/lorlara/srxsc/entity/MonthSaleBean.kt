/*
 * Holds one monthly sales-reward record as plain values: text fields for the agent, customer,
 * goods and sale figures across agent, left, my and year groups, plus two lists of IsReach and
 * Reward entries.
 */
package com.lorlara.srxsc.entity

/**
 * Every figure, including the rate fields, is a non-null String, so callers must parse it before
 * doing math. copy() is shallow, so a copied bean shares the same isReach and reward lists, and a
 * change through either one shows in both.
 */
data class MonthSaleBean(
    val agentMonthRewardAgent: String,
    val agentMonthRewardCustomer: String,
    val agentMonthRewardGoods: String,
    val agentMonthRewardSale: String,
    val avatar: String,
    val end_time: String,
    val isReach: MutableList<IsReach>,
    val leftMonthRewardAgent: String,
    val leftMonthRewardAgentRate: String,
    val leftMonthRewardCustomer: String,
    val leftMonthRewardCustomerSale: String,
    val leftMonthRewardGoods: String,
    val leftMonthRewardGoodsRate: String,
    val leftMonthRewardSale: String,
    val leftMonthRewardSaleRate: String,
    val level: String,
    val myMonthRewardAgent: String,
    val myMonthRewardCustomer: String,
    val myMonthRewardGoods: String,
    val myMonthRewardSale: String,
    val name: String,
    val reward: MutableList<Reward>,
    val yearRewardAgent: String,
    val yearRewardCustomer: String,
    val yearRewardGoods: String,
    val yearRewardSale: String
)
