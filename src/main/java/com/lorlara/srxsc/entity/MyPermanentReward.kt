/*
 * Immutable reward record with counts, shipping details, grant time, image and four reward fields
 * of mixed types.
 */
package com.lorlara.srxsc.entity

data class MyPermanentReward(
    val coupon_num: Int,
    val express_code: String,
    val express_name: String,
    val express_sn: String,
    val grant_time: Int,
    val image: String,
    val num: Int,
    val reward1: String,
    val reward2: List<Any>,
    val reward3: String,
    val reward4: List<Reward4>,
    val type: Int
)
