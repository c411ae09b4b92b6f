/*
 * Pairs an integer id with name, money and condition, all kept as strings.
 */
package com.lorlara.srxsc.entity

data class Reward4(
    val id: Int,
    val name: String,//: "红包金额",
    val money: String,//: "金额",
    val condition: String,//: "条件描述"
)
