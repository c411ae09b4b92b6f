/*
 * Holds one coupon record for a multi-type list: the constructor fields carry the coupon, and
 * itemType, read by Gson from the is_platform key, picks the item's view type.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Every field except use_end_time is nullable, and none has a default, so all fifteen must be
 * passed when built in code.
 */
data class UsedCouponArr(val condition: Int?, //10
                         val coupon_id: Int?, //55
                         val coupon_name: String?, //满1元减0.01元全品可用不可叠加
                         val coupon_show_name: String?, //满1元减0.01元
                         val desc: String?, //内容详情
                         val goods_category_id: Int?, //0
                         val goods_id: Int?, //100066
                         val goods_image: String?,
                         val goods_name: String?, //测试A（可购买3）
                         val money: String?, //0.01
                         val receive_num: Int?, //1
                         val send_time: Int?, //1565272972
                         val status: String?, //有效
                         val use_end_time: Long, // 1565272972
                         val validity_day: Int?, //0
                ): MultiItemEntity{
    /**
     * Declared in the body, itemType stays out of equals, hashCode, copy and toString; it is 0
     * unless Gson fills it from is_platform.
     */
    @SerializedName("is_platform")
    override var itemType: Int = 0
}
