/*
 * Turns chat broadcasts into entries on the open GoToChatActivity. onReceive reads msg_type from
 * the JSON in the "message" extra with org.json. It then parses the same text again with Gson, as
 * a ReceiveMessageBean or, for "login", a ChatReceived, and copies its fields into a
 * UserChatContentBean whose send_time is the device time at receipt, not a time from the message.
 * Only messages whose shop_id equals the activity's shopId reach the screen: the branch sets
 * timeCurrent, appends to chatMessageList and then calls initChatMsgListView, all on the
 * activity's own state. A "transfer" also changes shopUserId, and "login" saves the client_id and
 * asks the view model to bind it to the logged-in user.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.raltazo.mvvm.util.RxTimeUtil
import com.lorlara.lib.utils.SPUtil
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.utils.GsonUtil
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.v2.ui.chat.modle.ChatReceived
import com.lorlara.srxsc.v2.ui.chat.modle.ReceiveMessageBean
import com.lorlara.srxsc.v2.ui.chat.modle.UserChatContentBean
import java.text.SimpleDateFormat
import org.json.JSONObject

/**
 * Keeps no state of its own; every effect of a broadcast lands on the activity passed in here.
 */
class GoToChatMessageReceiver(private val chatActivity: GoToChatActivity) :
    BroadcastReceiver() {
    /**
     * Any msg_type other than the ten handled below falls through the when, and the broadcast is
     * dropped without effect.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Only the type tag is read here; the full message is parsed later by Gson inside the
        // matching branch.
        val msg_type =
            JSONObject(intent.getStringExtra("message")).getString("msg_type")
        msg_type?.let {
            when (it) {
                "text" -> {
                    // Every message kind uses the same ReceiveMessageBean; what changes between
                    // branches is which field of its nested data object gets copied.
                    val textReceive = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    val data = UserChatContentBean()
                    // The id arrives as text and is converted here: "57" gives 57, and a missing
                    // id gives 0. Only the text, transfer and invite_evaluate branches set an id
                    // at all.
                    data.id = textReceive.id?.toInt() ?: 0
                    data.nickname = textReceive.nickname
                    data.avatar = textReceive.avatar
                    data.content = textReceive.content
                    // who_send is "shop" for every received kind except transfer.
                    data.who_send = "shop"
                    // Each kind gets its own itemType: 21 text, 22 image, 23 voice, 24 user_order,
                    // 25 goods_link, 26 order_address, 30 coupon, 31 invite_evaluate, 32 transfer.
                    data.itemType = 21
                    // The stamp comes from the local clock when the broadcast arrives, formatted
                    // as year-month-day hour:minute:second in the default locale and zone. The
                    // same string feeds send_time and, for a shown message, timeCurrent.
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    // Only messages for the open shop are shown. timeCurrent records the receive
                    // time of the latest shown message.
                    if (textReceive.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        // initChatMsgListView runs only after the add, so it works from a list
                        // that already holds the new entry.
                        chatActivity.initChatMsgListView()
                    }
                }
                "image" -> {
                    // Parsed the same way as text; the image value is taken from the nested data
                    // object.
                    val imageReceived = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    val data = UserChatContentBean()
                    data.nickname = imageReceived.nickname
                    data.avatar = imageReceived.avatar
                    data.content = imageReceived.content
                    // params carries the image value; if data is missing, params stays null and
                    // the entry is still added.
                    data.params = imageReceived.data?.image
                    data.who_send = "shop"
                    data.msg_type = "image"
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    data.itemType = 22
                    // A message for another shop is still parsed and built, then discarded, so
                    // nothing on the activity changes.
                    if (imageReceived.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        chatActivity.initChatMsgListView()
                    }
                }
                "voice" -> {
                    val audioReceived = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    val data = UserChatContentBean()
                    data.nickname = audioReceived.nickname
                    data.avatar = audioReceived.avatar
                    data.content = audioReceived.content
                    // Here params holds the voice value from data, while msg_type is "voice".
                    data.params = audioReceived.data?.voice
                    data.who_send = "shop"
                    data.msg_type = "voice"
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    data.itemType = 23
                    if (audioReceived.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        chatActivity.initChatMsgListView()
                    }
                }
                "user_order" -> {
                    val userOrderReceived = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    val data = UserChatContentBean()
                    data.nickname = userOrderReceived.nickname
                    data.avatar = userOrderReceived.avatar
                    data.content = userOrderReceived.content
                    data.who_send = "shop"
                    data.msg_type = "user_order"
                    // order_info is copied from data; a missing data object leaves it null.
                    data.order_info = userOrderReceived.data?.order_info
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    data.itemType = 24
                    if (userOrderReceived.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        chatActivity.initChatMsgListView()
                    }
                }
                "goods_link" -> {
                    val goodsReceived = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    val data = UserChatContentBean()
                    data.nickname = goodsReceived.nickname
                    data.avatar = goodsReceived.avatar
                    data.content = goodsReceived.content
                    data.who_send = "shop"
                    data.msg_type = "goods_link"
                    // goods_info comes from data.goods_info under the same null rule as the other
                    // nested fields.
                    data.goods_info = goodsReceived.data?.goods_info
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    data.itemType = 25
                    if (goodsReceived.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        chatActivity.initChatMsgListView()
                    }
                }
                "order_address" -> {
                    val userAddressReceived = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    val data = UserChatContentBean()
                    data.nickname = userAddressReceived.nickname
                    data.avatar = userAddressReceived.avatar
                    data.content = userAddressReceived.content
                    data.who_send = "shop"
                    data.msg_type = "order_address"
                    // The source field is named order_address but is stored in order_address_info.
                    data.order_address_info = userAddressReceived.data?.order_address
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    data.itemType = 26
                    if (userAddressReceived.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        chatActivity.initChatMsgListView()
                    }
                }
                "coupon" -> {
                    val receiveCoupon = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    val data = UserChatContentBean()
                    data.nickname = receiveCoupon.nickname
                    data.avatar = receiveCoupon.avatar
                    data.content = receiveCoupon.content
                    data.who_send = "shop"
                    data.msg_type = "coupon"
                    // coupon_info is copied from data.coupon_info.
                    data.coupon_info = receiveCoupon.data?.coupon_info
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    // itemType jumps to 30 here; 27 to 29 are not set by any branch of this
                    // receiver.
                    data.itemType = 30
                    if (receiveCoupon.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        chatActivity.initChatMsgListView()
                    }
                }
                "transfer" -> {
                    // Parsed like the other kinds; transfer_info inside data carries the new
                    // shop_user_id.
                    val transferInfoReceived = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    // A transfer changes which shop user later sends go to; a missing id resets it
                    // to 0. Only a transfer for the open shop changes it.
                    if (transferInfoReceived.shop_id == chatActivity.shopId.toString()) transferInfoReceived.data?.transfer_info?.let { it ->
                        chatActivity.shopUserId = it.shop_user_id ?: 0
                    }
                    // The notice is built and shown like the other kinds, after shopUserId has
                    // already been updated, and it is added even when transfer_info is absent.
                    val data = UserChatContentBean()
                    data.nickname = transferInfoReceived.nickname
                    data.avatar = transferInfoReceived.avatar
                    data.content = transferInfoReceived.content
                    // "system" is used here instead of "shop"; this is the only branch that does
                    // so.
                    data.who_send = "system"
                    data.msg_type = "transfer"
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    data.id = transferInfoReceived.id?.toInt() ?: 0
                    data.itemType = 32
                    if (transferInfoReceived.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        chatActivity.initChatMsgListView()
                    }
                }
                "invite_evaluate" -> {
                    val evaluateReceived = GsonUtil.buildGson().fromJson<ReceiveMessageBean>(
                        intent.getStringExtra("message"),
                        ReceiveMessageBean::class.java
                    )
                    val data = UserChatContentBean()
                    data.nickname = evaluateReceived.nickname
                    data.avatar = evaluateReceived.avatar
                    data.content = evaluateReceived.content
                    data.who_send = "shop"
                    data.msg_type = "invite_evaluate"
                    val milliseconds2String =
                        RxTimeUtil.milliseconds2String(
                            System.currentTimeMillis(),
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        )
                    data.send_time = milliseconds2String
                    data.id = evaluateReceived.id?.toInt() ?: 0
                    data.itemType = 31
                    // evaluate_info is set before the shop check, so it is part of the entry when
                    // it is added.
                    data.evaluate_info = evaluateReceived.data?.evaluate_info
                    if (evaluateReceived.shop_id == chatActivity.shopId.toString()) {
                        chatActivity.timeCurrent = milliseconds2String
                        chatActivity.chatMessageList.add(data)
                        chatActivity.initChatMsgListView()
                    }
                }
                "login" -> {
                    //登录后绑定 client id
                    GsonUtil.buildGson().fromJson<ChatReceived>(
                        intent.getStringExtra("message"),
                        ChatReceived::class.java
                    ).data?.let {
                        // A missing account or user id counts as 0, which the check below rejects.
                        val userId = getUserInfo(AccountManager)?.userId?.toInt() ?: 0
                        // return leaves onReceive entirely, so with an empty client_id or a userId
                        // of 0 or less, nothing is saved or bound.
                        if (TextUtils.isEmpty(it.client_id) || userId <= 0) return
                        // Saved in the "client_id" preferences file under the key "client_id"; the
                        // string concatenation turns the value into a plain String.
                        SPUtil.getInstance("client_id").putString("client_id", "" + it.client_id)
                        // Binding happens after the id is saved, using the same userId and
                        // client_id that passed the check.
                        chatActivity.viewModel.bindByUid(
                            userId,
                            it.client_id ?: ""
                        )
                    }
                }
            }
        }
    }
}
