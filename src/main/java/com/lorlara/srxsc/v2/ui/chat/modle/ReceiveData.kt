/*
 * Holds the optional extras a received chat message may carry, such as goods, orders, transfers,
 * coupons, voice or image, and renders them as JSON-style text.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class ReceiveData(
    //商品信息
    var goods_info: ChatSendOrderBean? = null,
    //订单信息
    var order_info: ChatOrderInfoBean? = null,
    //福禄订单信息
    var fulu_order_info: FuLuOrderInfoBean? = null,
    //引用内容
    var reference_info: ReferenceInfoBean? = null,
    //发送地址
    var order_address: OrderAddressInfo? = null,
    //好评信息
    var evaluate_info: EvaluateInfoBean? = null,
    //转账信息
    var transfer_info: ChatTransferBean? = null,
    //优惠券信息
    var coupon_info: CouponListBean? = null,
    //语音信息
    var voice: String? = null,
    //图片
    var image: String? = null
) {
    /**
     * Nested beans go in unquoted through their own toString, so a missing one prints as bare
     * null; voice and image are wrapped in quotes, so a null voice prints as "null".
     */
    override fun toString(): String {
        return "{\"goods_info\":$goods_info,\"order_info\":$order_info,\"fulu_order_info\":$fulu_order_info," +
                "\"reference_info\":$reference_info,\"order_address\":$order_address," +
                "\"evaluate_info\":$evaluate_info,\"transfer_info\":$transfer_info,\"coupon_info\":$coupon_info," +
                "\"voice\":\"$voice\",\"image\":\"$image\"}"
    }
}
