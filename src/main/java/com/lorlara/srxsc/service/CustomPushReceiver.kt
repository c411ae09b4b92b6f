/*
 * Handles taps on JPush notifications by parsing the notification extras as JSON and opening the
 * screen chosen by the integer type field. Types 1 to 10 each map to one destination, and some of
 * them pass ids or shop details read from the same JSON. Any other type, including a missing one
 * that reads as 0, opens nothing.
 */
package com.lorlara.srxsc.service

import android.content.Context
import android.content.Intent
import android.util.Log

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.lorlara.lib.config.isNewOrdeDetail
import com.lorlara.srxsc.ui.mine.AfterSaleActivity
import com.lorlara.srxsc.ui.mine.DistributionJuniorActivity
import com.lorlara.srxsc.ui.mine.MyBalanceActivity
import com.lorlara.srxsc.ui.mine.ProfitActivity
import com.lorlara.srxsc.ui.order.OrderDetailActivity
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterNoVipActivity
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterOpenVipActivity
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity

import org.json.JSONObject

/**
 * @description：极光推送信息接收类
 */

class CustomPushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        Log.e("CustomPushReceiver", "${message?.notificationExtras}")
        // A null message or blank extras is left to the base receiver's default handling, so only
        // non-blank extras reach the switch.
        if (message == null || message.notificationExtras.isNullOrBlank()) {
            super.onNotifyMessageOpened(context, message)
            return
        }
        // Throws JSONException if the extras are not a JSON object, and nothing here catches it.
        val jsonObject = JSONObject(message.notificationExtras)

        when (jsonObject.optInt("type")) {
            1 -> {
                // Each branch returns without opening anything when context is null, since every
                // launch needs a context.
                context ?: return
                // optInt yields 0 when express_id is absent, so the shipping screen then receives
                // the string "0".
                OrderShippingActivityNew.start(context,  jsonObject.optInt("express_id").toString())
            }
            2 -> {
                context ?: return
                ProfitActivity.start(context)
            }
            3 -> {
                context ?: return
                // The isNewOrdeDetail switch picks which order detail screen opens. Both screens
                // get the id as a Long, which is 0 when id is absent.
                if (isNewOrdeDetail()) {
                    NewOrderDetailActivity.open(context, jsonObject.optLong("id"))
                } else {
                    OrderDetailActivity.open(context, jsonObject.optLong("id"))
                }
            }
            4 -> {
                context ?: return
                // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an Activity, and
                // Android requires this flag to start an activity from a non-Activity context.
                val intent =
                    Intent(context, AfterSaleActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            5 -> {
                context ?: return
                MyScoreActivity.start(context)
            }
            6 -> {
                context ?: return
                NewMemberCenterNoVipActivity.start(context)
            }
            7 -> {
                context ?: return
                NewMemberCenterOpenVipActivity.start(context)
            }
            8 -> {
                context ?: return
                val intent =
                    Intent(context, MyBalanceActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            9 -> {
                context ?: return
                val intent =
                    Intent(context, DistributionJuniorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            10 -> {
                context ?: return
                val shopId = jsonObject.optString("shop_id")
                val shopImg = jsonObject.optString("shop_img")
                val shopName = jsonObject.optString("shop_name")
                // Only a shop_id of exactly 99989 goes to KeFuChatActivity, and every other value
                // goes to GoToChatActivity with the same extras.
                if (shopId == "99989") {
                    //客服
                    val intent = Intent(context, KeFuChatActivity::class.java)
                    intent.putExtra("shopId", shopId.toLong()).putExtra("shopName", shopName)
                        .putExtra("shopImg", shopImg)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, GoToChatActivity::class.java)
                    // toLong() throws NumberFormatException when shop_id is empty or not a whole
                    // number, so the payload must carry a numeric id.
                    intent.putExtra("shopId", shopId.toLong()).putExtra("shopName", shopName)
                        .putExtra("shopImg", shopImg)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        }
    }
}
