/*
 * Category entry; isSelected is mutable UI state left out of equals and hashCode.
 */
package com.lorlara.srxsc.v2.ui.coupon

data class CouponShowClassify(val goods_category_id: String? = null, val name: String? = null) {
    var isSelected = false
}
