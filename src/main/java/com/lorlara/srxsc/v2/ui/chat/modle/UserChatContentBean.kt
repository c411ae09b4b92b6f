package com.lorlara.srxsc.v2.ui.chat.modle

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 用户聊天的模型
 */

data class UserChatContentBean(
    var avatar: String? = null,
    var content: String? = null,
    var duration: String? = null,
    var goods_info: ChatSendOrderBean? = null,
    var id: Int? = null,
    var msg_type: String? = null,
    val goods_type:String? = null,
    val activity_id:String? = null,
    var nickname: String? = null,
    var coupon_info: CouponListBean? = null,
    var order_address_info: OrderAddressInfo? = null,
    var order_info: ChatOrderInfoBean? = null,
    var evaluate_info: EvaluateInfoBean? = null,
    var fulu_order_info: FuLuOrderInfoBean? = null,
    var params: String? = null,
    var is_report: String? = null,
    var reference_info: ReferenceInfoBean? = null,
    var send_time: String? = null,
    var who_send: String? = null,
    var data: ReceiveData? = null,
    val message:String? = null
) : MultiItemEntity {

    /**
     * Lives outside the constructor, so it takes no part in equals, hashCode or copy.
     */
    var isPlay: Boolean = false

    /**
     * Starts as TYPE_SEND_TEXT and is not updated from getType() here, so a caller must assign the
     * result before the adapter reads it.
     */
    override var itemType: Int = 10

    /**
     * 根据消息类型获取itemType
     */
    fun getType(): Int {
        // Any who_send other than exactly "shop", including null, is treated as the customer's own
        // message. An unknown or null msg_type falls back to text on that side. "system" and
        // "transfer" map to TYPE_RECEIVE_SYSTEM from either sender, and "coupon" and
        // "invite_evaluate" only get their own types when the shop sends them.
        return if (who_send == "shop") {
            // 店主发送
            when (msg_type) {
                "login" -> TYPE_LOGIN
                "text" -> TYPE_RECEIVE_TEXT
                "image" -> TYPE_RECEIVE_PIC
                "voice" -> TYPE_RECEIVE_VOICE
                "goods_link" -> TYPE_RECEIVE_GOODS_LINK
                "order_address" -> TYPE_RECEIVE_ORDER_ADDRESS
                "user_order" -> TYPE_RECEIVE_USER_ORDER
                "fulu_order" -> TYPE_RECEIVE_FULU_ORDER
                "coupon" -> TYPE_RECEIVE_COUPON
                "invite_evaluate" -> TYPE_RECEIVE_INVITE_EVALUATE
                "system" -> TYPE_RECEIVE_SYSTEM
                "transfer" -> TYPE_RECEIVE_SYSTEM
                else -> TYPE_RECEIVE_TEXT
            }
        }else{
            // 客户发送
            when (msg_type) {
                "login" -> TYPE_LOGIN
                "text" -> TYPE_SEND_TEXT
                "image" -> TYPE_SEND_PIC// 图片
                "voice" -> TYPE_SEND_VOICE// 语音
                "goods_link" -> TYPE_SEND_ORDER// 选择商品
                "order_address" -> TYPE_SEND_ORDER_ADDRESS// 打开订单地址
                "user_order" -> TYPE_SEND_USER_ORDER// 更具订单消息
                "fulu_order" -> TYPE_SEND_USER_FULU_ORDER// 更具福禄订单消息
                "system" -> TYPE_RECEIVE_SYSTEM
                "transfer" -> TYPE_RECEIVE_SYSTEM
                else ->  TYPE_SEND_TEXT// 显示自己发送
            }
        }
    }

    // JSON 风格的字符串表示
    override fun toString(): String {
        // Values are spliced in unescaped, so a quote or backslash inside content or nickname
        // yields invalid JSON; nulls come out as the string "null" in quoted fields and as bare
        // null elsewhere. Nested beans use their own toString, so the output is JSON only if
        // theirs is too.
        return "{\"avatar\":\"$avatar\",\"content\":\"$content\",\"nickname\":\"$nickname\",\"duration\":\"$duration\",\"goods_info\":$goods_info,\"id\":$id,\"nickname\":\"$nickname\",\"order_address_info\":$order_address_info,\"order_info\":$order_info,\"fulu_order_info\":$fulu_order_info,\"params\":\"$params\",\"send_time\":\"$send_time\",\"msg_type\":\"$msg_type\",\"who_send\":\"$who_send\"}"
    }

    /**
     * Send types sit in 10–16 and receive types in 21–32. Keep new values distinct, since the
     * adapter picks layouts by these ints.
     */
    companion object {
        const val TYPE_LOGIN = 0// 登陆
        const val TYPE_SEND_TEXT = 10
        const val TYPE_SEND_PIC = 11// 图片
        const val TYPE_SEND_VOICE = 12// 语音
        const val TYPE_SEND_ORDER = 13// 选择商品
        const val TYPE_SEND_ORDER_ADDRESS = 14// 打开订单地址
        const val TYPE_SEND_USER_ORDER = 15// 更具订单消息
        const val TYPE_SEND_USER_FULU_ORDER = 16// 更具福禄订单消息
        const val TYPE_RECEIVE_TEXT = 21// 文本
        const val TYPE_RECEIVE_PIC = 22// 图片
        const val TYPE_RECEIVE_VOICE = 23//显示语音
        const val TYPE_RECEIVE_USER_ORDER = 24//更具订单消息
        const val TYPE_RECEIVE_GOODS_LINK = 25// 选择商品
        const val TYPE_RECEIVE_ORDER_ADDRESS = 26// 打开订单地址
        const val TYPE_RECEIVE_ORDER_UPDATE = 27
        const val TYPE_RECEIVE_ODER_ONE = 28// 下单
        const val TYPE_RECEIVE_FULU_ORDER = 29// 福禄订单
        const val TYPE_RECEIVE_COUPON = 30// 优惠券
        const val TYPE_RECEIVE_INVITE_EVALUATE = 31
        const val TYPE_RECEIVE_SYSTEM = 32
    }
}
