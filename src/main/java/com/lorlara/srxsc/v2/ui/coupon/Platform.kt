/*
 * Holds one coupon entry as a data class, so equals, hashCode and copy cover all thirteen
 * constructor fields; is_receive alone is a var and can be changed after construction.
 */
package com.lorlara.srxsc.v2.ui.coupon

/**
 * Only condition, coupon_id, level_id, receiveRate and use_times lack defaults and must be passed;
 * every nullable field defaults to null.
 */
data class Platform(val condition: Int, //10立即
                    val coupon_id: Int,
                    val coupon_show_name: String? = null, //满0元减5元
                    val desc: String? = null, //满1元减0.01元全品可用不可叠加
                    val goods_category_id: Long? = null, //0
                    val shop_id: Long? = null, //0
                    var is_receive: Boolean? = null, //true
                    val level_id: Int, //3
                    val cat_level: Int? = null, //0
                    val cat_parent_id: Int? = null, //0
                    val money: String? = null, //0.01
                    val receiveRate: Int,
                    val use_times: Int, //3
                    )
