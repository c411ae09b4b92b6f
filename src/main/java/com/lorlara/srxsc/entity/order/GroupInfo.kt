/*
 * Immutable record of one group-buy deal, holding its goods, prices, headcount, status, expiry
 * time and member avatars.
 */
package com.lorlara.srxsc.entity.order

import java.io.Serializable
import java.util.ArrayList

/**
 * Java-serializable, so every field, including the concrete avatar ArrayList, must stay
 * serializable for serialization to succeed.
 */
data class GroupInfo(
    val id: Int,
    //拼团类型
    val type: Int,
    //当前拼团的人数
    val current_people: Int,
    //总人数
    val people_num:Int,
    //状态
    val status: Int,
    //过期时间
    val expiration_time: Long,
    //商品名称
    val goods_name: String,
    //商品图片
    val image: String,
    //商品价格
    val price: String,
    val group_price: String,

    val qr_code: String,

    val title: String,

    //拼团创建时间
    val grouped_time: String,

    val avatar: ArrayList<String>

) : Serializable
