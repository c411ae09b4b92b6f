package com.lorlara.srxsc.entity

/**
 * Money, shipping flag and weight stay as Strings exactly as received, so callers must parse
 * price, freight and total_price before doing arithmetic. The existing field comments carry the
 * meaning of each value.
 */
data class GoodsInfo(
    val delivery_id: Int, //配送方式
    val exchange_integral: Int, //购物可获得的积分
    val freight: String, //运费
    val goods_id: Int, //商品id
    val goods_name: String, //商品标题
    val goods_num: Int, //数量
    val image: String, //图片地址
    val is_free_shipping: String, //是否包邮
    val is_multiple: Int, //实物定制
    val is_vip: Int, //是否vip
    val item_id: Int, //规格ID
    val key_name: String, //规格名称
    val limit_number: Int, //购买限制
    val people_num: Int,
    val price: String, //商品单价
    val shop_id: Int, //店铺id
    val total_price: String, //商品总价
    val shipments_explain:String,  //包邮条件
    val refund_explain:String,  //退货说明
    val weight:String,  //重量
)
