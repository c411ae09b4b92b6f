/*
 * Turns chat messages broadcast as JSON strings into list rows for KeFuChatActivity, or, for a
 * login message, binds the user to the connection's client id. onReceive reads the "message"
 * extra, switches on its msg_type, and for each content type copies the parsed ReceiveMessageBean
 * into a UserChatContentBean marked as sent by the shop and stamped with the local receive time. A
 * row is added only when its shop_id matches the activity's shopId, and initChatMsgListView is
 * called after the append. The receiver reads and writes the activity's timeCurrent and
 * chatMessageList, so the activity must have created that list before any broadcast reaches this
 * receiver.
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
 * 客服聊天消息接受广播
 */
class KeFuChatMessageReceiver(private val activity: KeFuChatActivity): BroadcastReceiver() {

    /**
     * Raw JSON of the last text message appended, compared by the text branch against the next
     * payload; it starts null, so the first text kept in a session is never treated as a repeat.
     */
    private var lastTextParam: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        val param = intent.getStringExtra("message")
        // The extra must be a JSON object with a string msg_type, or JSONObject or getString
        // throws; a msg_type matching no branch below is ignored.
        val json = JSONObject(param)
        val msg_type = json.getString("msg_type")
        when(msg_type){

            "text" ->{//文本消息
                val messageReceived = GsonUtil.buildGson().fromJson(param, ReceiveMessageBean::class.java)
                var receivedChatContent= UserChatContentBean()
                // Only text rows copy the id, and a null id becomes 0.
                receivedChatContent.id=messageReceived.id?.toInt()?:0
                receivedChatContent.nickname=messageReceived.nickname
                receivedChatContent.avatar=messageReceived.avatar
                receivedChatContent.content=messageReceived.content
                // Every received row is marked "shop" whatever the payload says; text rows set no
                // msg_type, so itemType (21 here, unlike 22 to 29 in the other branches) is their
                // only type marker.
                receivedChatContent.who_send="shop"
                receivedChatContent.itemType=21
                // The time is the local clock at receipt cut to whole seconds, not a time from the
                // payload: deliveries at 14:05:09.100 and 14:05:09.900 both end in 14:05:09.
                val context1 = RxTimeUtil.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                receivedChatContent.send_time=context1
                // A message is kept only if it is for the shop that is open. It is also dropped if
                // its second-level timestamp equals the last one kept and its payload equals the
                // last text payload kept, so only a repeated delivery in the same second collapses.
                if(messageReceived.shop_id==activity.shopId.toString() && (activity.timeCurrent !=context1 || param != lastTextParam)){
                    // Both marks move only when a message is kept, so a dropped repeat leaves them
                    // pointing at the text that was shown.
                    activity.timeCurrent=context1
                    lastTextParam=param
                    activity.chatMessageList!!.add(receivedChatContent)
                    activity.initChatMsgListView()
                }

            }
            "image" ->{//图片消息
                // Image rows put data.image into params; a missing data object leaves params null
                // through the safe call, and no duplicate check or id applies.
                val messageReceived =
                    GsonUtil.buildGson().fromJson(param, ReceiveMessageBean::class.java)
                var receivedChatContent= UserChatContentBean()
                receivedChatContent.nickname=messageReceived.nickname
                receivedChatContent.avatar=messageReceived.avatar
                receivedChatContent.content=messageReceived.content
                receivedChatContent.params=messageReceived.data?.image
                receivedChatContent.who_send= "shop"
                receivedChatContent.msg_type="image"
                val context1 = RxTimeUtil.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                receivedChatContent.send_time=context1
                receivedChatContent.itemType=22
                // The shop match compares strings: with shopId 12 only "12" passes, so "012" or a
                // null shop_id is dropped. timeCurrent is written here too, so a text arriving
                // later in the same second is compared against this image's second.
                if(messageReceived.shop_id==activity.shopId.toString()){
                    activity.timeCurrent=context1
                    activity.chatMessageList!!.add(receivedChatContent)
                    activity.initChatMsgListView()
                }
            }

            "voice" ->{//语音消息
                val messageReceived =
                    GsonUtil.buildGson().fromJson(param, ReceiveMessageBean::class.java)
                var receivedChatContent= UserChatContentBean()
                receivedChatContent.nickname=messageReceived.nickname
                receivedChatContent.avatar=messageReceived.avatar
                receivedChatContent.content=messageReceived.content
                // Voice rows reuse the params slot that image rows use; msg_type tells the two
                // apart.
                receivedChatContent.params=messageReceived.data?.voice
                receivedChatContent.who_send= "shop"
                receivedChatContent.msg_type="voice"
                val context1 = RxTimeUtil.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                receivedChatContent.send_time=context1
                receivedChatContent.itemType=23
                if(messageReceived.shop_id==activity.shopId.toString()){
                    activity.timeCurrent=context1
                    activity.chatMessageList!!.add(receivedChatContent)
                    activity.initChatMsgListView()
                }
            }

            "goods_link" ->{//商品链接
                val messageReceived =
                    GsonUtil.buildGson().fromJson(param, ReceiveMessageBean::class.java)
                var receivedChatContent= UserChatContentBean()
                receivedChatContent.nickname=messageReceived.nickname
                receivedChatContent.avatar=messageReceived.avatar
                receivedChatContent.content=messageReceived.content
                receivedChatContent.who_send= "shop"
                receivedChatContent.msg_type="goods_link"
                receivedChatContent.goods_info=messageReceived.data?.goods_info
                val context1 = RxTimeUtil.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                receivedChatContent.send_time=context1
                receivedChatContent.itemType=25
                if(messageReceived.shop_id==activity.shopId.toString()){
                    activity.timeCurrent=context1
                    activity.chatMessageList!!.add(receivedChatContent)
                    activity.initChatMsgListView()
                }
            }

            "user_order" ->{//用户订单
                val messageReceived =
                    GsonUtil.buildGson().fromJson(param, ReceiveMessageBean::class.java)
                var receivedChatContent= UserChatContentBean()
                receivedChatContent.nickname=messageReceived.nickname
                receivedChatContent.avatar=messageReceived.avatar
                receivedChatContent.content=messageReceived.content
                receivedChatContent.who_send= "shop"
                receivedChatContent.msg_type="user_order"
                receivedChatContent.order_info=messageReceived.data?.order_info
                val context1 = RxTimeUtil.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                receivedChatContent.send_time=context1
                receivedChatContent.itemType=24
                if(messageReceived.shop_id==activity.shopId.toString()){
                    activity.timeCurrent=context1
                    activity.chatMessageList!!.add(receivedChatContent)
                    activity.initChatMsgListView()
                }
            }

            "order_address" ->{//订单的收货地址
                val messageReceived =
                    GsonUtil.buildGson().fromJson(param, ReceiveMessageBean::class.java)
                var receivedChatContent= UserChatContentBean()
                receivedChatContent.nickname=messageReceived.nickname
                receivedChatContent.avatar=messageReceived.avatar
                receivedChatContent.content=messageReceived.content
                receivedChatContent.who_send= "shop"
                receivedChatContent.msg_type="order_address"
                receivedChatContent.order_address_info=messageReceived.data?.order_address
                val context1 = RxTimeUtil.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                receivedChatContent.send_time=context1
                receivedChatContent.itemType=26
                if(messageReceived.shop_id==activity.shopId.toString()){
                    activity.timeCurrent=context1
                    activity.chatMessageList!!.add(receivedChatContent)
                    activity.initChatMsgListView()
                }
            }

            "fulu_order" ->{//话费充值的订单信息
                val messageReceived =
                    GsonUtil.buildGson().fromJson(param, ReceiveMessageBean::class.java)
                var receivedChatContent= UserChatContentBean()
                receivedChatContent.nickname=messageReceived.nickname
                receivedChatContent.avatar=messageReceived.avatar
                receivedChatContent.content=messageReceived.content
                receivedChatContent.who_send= "shop"
                receivedChatContent.msg_type="fulu_order"
                receivedChatContent.fulu_order_info=messageReceived.data?.fulu_order_info
                val context1 = RxTimeUtil.milliseconds2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                receivedChatContent.send_time=context1
                receivedChatContent.itemType=29
                if(messageReceived.shop_id==activity.shopId.toString()){
                    activity.timeCurrent=context1
                    activity.chatMessageList!!.add(receivedChatContent)
                    activity.initChatMsgListView()
                }
            }

            "login" ->{ // 连接websoket成功，绑定当前登录用户成功
               // Login replies are parsed as ChatReceived, skip the shop check and add no row.
               val messageReceived =
                   GsonUtil.buildGson().fromJson(param, ChatReceived::class.java)

                val chatData = messageReceived.data

                chatData?.let {
                    // A missing user gives 0; toInt narrows the Long, so 5L gives 5 but
                    // 2147483648L wraps to -2147483648 and fails the uid > 0 test.
                    val uid = (AccountManager.getUserInfo()?.userId ?: 0L).toInt()
                    // TextUtils.isEmpty is true for both null and "", so nothing is stored or
                    // bound without a real client_id and a positive uid.
                    if (!TextUtils.isEmpty(it.client_id) && uid > 0) {
                        SPUtil.getInstance("client_id")
                            .putString("client_id", "" + it.client_id)
                        // The ?: "" only satisfies the nullable type, since the check above
                        // already excluded null.
                        activity.viewModel.bindByUid(uid, it.client_id ?: "")
                    }
                }
            }
        }
    }
}
