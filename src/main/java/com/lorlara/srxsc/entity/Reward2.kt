package com.lorlara.srxsc.entity

/**
 * price and line_price are Strings, so they must be parsed before any arithmetic.
 */
data class Reward2(
    val image: String,//": "图片",
    val goods_sn: String,//": "产品SKU码",
    val goods_name: String,//": "商品名称",
    val content: String,//": "描述信息",
    val price: String,//C价
    val line_price: String,//市面价格
)
