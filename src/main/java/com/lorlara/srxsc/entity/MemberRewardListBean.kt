/*
 * Describes one reward entry: an embedded GoodBeans, integer id and status, plus text fields.
 */
package com.lorlara.srxsc.entity

data class MemberRewardListBean(
    val create_time: String,
    val express_name: String,
    val reward: String,
    val express_sn: String,
    val goods: GoodBeans,
    val id: Int,
    val status: Int,
    val status_tip: String
)
