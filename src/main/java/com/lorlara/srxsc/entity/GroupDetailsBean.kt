/*
 * Defines an immutable data class that holds one set of detail fields, so Kotlin generates its
 * equals, hashCode, copy, toString and componentN functions from the constructor properties.
 */
package com.lorlara.srxsc.entity

import java.util.ArrayList

/**
 * Only images and shop have defaults (null), so callers may omit them; every other property must
 * be passed and is non-null. Prices, integrals and stock counts are typed as String, whereas ids
 * and counters are Int and the two times are Long.
 */
data class GroupDetailsBean(
    val comment: CommitBean,
    val panic_buying_info: ArrayList<PanicBuyingInfoBean>,
    val end_time: Long,
    val start_time: Long,
    val exchange_integral: String,
    val qr_code: String,
    val former_stock_num: String,
    val people_num: Int,
    val goods_content: String,
    val goods_id: Int,
    val join_status: Int,
    val goods_info: String,
    val goods_name: String,
    val group_price: String,
    val head_exchange_integral: String,
    val head_price: String,
    val hint: String,
    val image: String,
    val images: List<String>? = null,
    val is_multiple: Int,
    val is_vip: Int,
    val join_number: String,
    val record_info: GroupRecordInfoBean,
    val keywords: String,
    val price: String,
    val shop_id: Int,
    val limit_number: Int,
    val spec: ArrayList<Spec>,
    val spec_goods_price: ArrayList<SpecGoodsPrice>,
    val stock_num: String,
    val parameter_explain: String,
    val shipments_explain: String,
    val title: String,
    val is_start: Boolean,
    val shop: ShopBean? = null
)
