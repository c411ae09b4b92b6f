/*
 * Drives the shop chat screens under Robolectric against the test server held in server. Each test
 * signs in, usually through signInWithSocket so the chat socket service is bound and logged in. It
 * then opens the conversation list or GoToChatActivity directly, acts on views, and asserts on the
 * server's store and on the texts on screen. Shop replies are pushed with MessageRoutes.shopSays,
 * and results that arrive asynchronously are awaited by asserting until's result. The picture test
 * swaps ArchTaskExecutor's delegate and must restore it in its finally block, since that executor
 * is a process-wide singleton shared with later tests.
 */
package com.lorlara.srxsc.message

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.server.MessageRoutes
import com.lorlara.server.i
import com.lorlara.server.obj
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.login.UserInfo
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.utils.manager.saveUserInfo
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.chat.ChatOrdersSendAdapter
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.im.JWebSocketClientService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

class ChatTest : AppTest() {

    /** Signs in as user 1 and starts the app; its chat socket service runs as Android would run it, and logs in. */
    private fun signInWithSocket(): MainActivity {
        signIn()
        AccountManager.saveUserInfo(UserInfo(userId = 1, nickname = "小林"))
        val main = start(MainActivity::class.java)
        // buildService(...).create() runs the service's onCreate without the app starting it, so
        // the next line has to hand its binder to Robolectric by hand.
        val service = Robolectric.buildService(JWebSocketClientService::class.java).create().get()
        // Robolectric then answers any bindService call for this component with the binder from
        // onBind, as if the system had bound this running service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, JWebSocketClientService::class.java), service.onBind(null))
        // The socket login is confirmed only when the server stores a non-empty client_id on user
        // 1; tests that push shop messages rely on this having happened first.
        assertTrue(until { server.store.find("users", 1)!!.s("client_id").isNotEmpty() })
        return main
    }

    /**
     * Throws a NullPointerException if the row at position has no view holder, that is, it is not
     * laid out yet; the click goes to the child with the given id, not to the row itself.
     */
    private fun RecyclerView.clickRow(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()

    @Test
    fun shopChatTextIsStoredSentAndListed() {
        val main = signInWithSocket()
        main.findViewById<View>(R.id.ivMessageNew).performClick()
        val list = next(main, ChatMessageActivity::class.java)
        // Opens the first conversation in the list through its relChatMessage view.
        list.findViewById<RecyclerView>(R.id.recyclerChatList).clickRow(0, R.id.relChatMessage)
        idle()
        val chat = next(list, GoToChatActivity::class.java)
        // The conversation's earlier shop message must be loaded before anything else is checked.
        assertTrue(until { "您好，绿茶今天发货" in texts(chat) })
        // The title stands above the messages, the input below them.
        val y = { id: Int -> top(chat.findViewById(id)) }
        assertTrue(y(R.id.tvTopTitle) < y(R.id.recyclerList) && y(R.id.recyclerList) < y(R.id.et_content))
        // 满意 on the shop's invitation to rate is kept: the chat opened again shows the thanks.
        chat.findViewById<View>(R.id.llManYi).performClick()
        // The tap on 满意 must reach the server as star_num 4 on chat_contents row 1 before the chat
        // is reopened.
        assertTrue(until { server.store.find("chat_contents", 1)!!.i("star_num") == 4 })
        // A second GoToChatActivity built from the same intent reloads the conversation, so the
        // thanks view shows the rating was kept on the server, not only drawn locally.
        val rated = start(GoToChatActivity::class.java, chat.intent)
        assertTrue(until { rated.findViewById<View>(R.id.llEvaluateThanks)?.visibility == View.VISIBLE })

        chat.findViewById<EditText>(R.id.et_content).setText("请问什么时候发货")
        chat.findViewById<View>(R.id.btn_send).performClick()
        // Sending must store a row with exactly this content and who_send equal to user.
        assertTrue(until { server.store.list("chat_contents").any { it.s("content") == "请问什么时候发货" && it.s("who_send") == "user" } })
        // The input is cleared and the sent text appears in the chat's own list.
        assertTrue(until { chat.findViewById<EditText>(R.id.et_content).text.isEmpty() && "请问什么时候发货" in texts(chat) })

        // A shop reply pushed through the server must appear live in the open chat and also in a
        // freshly started conversation list.
        MessageRoutes.shopSays(server, 1, 2, "明天就发货")
        assertTrue(until { "明天就发货" in texts(chat) })
        assertTrue("明天就发货" in texts(start(ChatMessageActivity::class.java)))
    }

    /** Two messages the shop sends within one second both show. */
    @Test
    fun twoShopMessagesInOneSecondBothShow() {
        signInWithSocket()
        // shopId is put as a Long and shop_user_id as an Int; an Intent getter of the other type
        // would read its default value instead.
        val chat = start(GoToChatActivity::class.java, Intent(app, GoToChatActivity::class.java).putExtra("shopId", 2L)
            .putExtra("shop_user_id", 5002).putExtra("shopName", "山野茶庄"))
        MessageRoutes.shopSays(server, 1, 2, "周五发货")
        MessageRoutes.shopSays(server, 1, 2, "走顺丰快递")
        // The two pushes go out back to back, within the one second the test is about, and both
        // texts must be present.
        assertTrue(until { texts(chat).containsAll(listOf("周五发货", "走顺丰快递")) })
    }

    @Test
    fun unreadBadgeCountsAPushedMessage() {
        signIn()
        // llReadLabel is tapped on the conversation list before the socket signs in, so that the
        // badge starts hidden as asserted below.
        start(ChatMessageActivity::class.java).findViewById<View>(R.id.llReadLabel).performClick()
        // idle lets the tap's work finish before MainActivity starts.
        idle()
        val main = signInWithSocket()
        val dot = main.findViewById<ImageView>(R.id.ivMessageCircle)
        // The badge must first be hidden, so its showing afterwards can only come from the pushed
        // message.
        assertTrue(until { !dot.isShown })
        MessageRoutes.shopSays(server, 1, 2, "新品到店")
        assertTrue(until { dot.isShown })
    }

    /** the chat's 订单 popup lists each of the user's orders at the shop once, with its status word. */
    @Test
    fun orderPopupListsEachOrderOnce() {
        signInWithSocket()
        // Shop 1, for which the assertions below expect four orders in four states.
        val chat = start(GoToChatActivity::class.java, Intent(app, GoToChatActivity::class.java).putExtra("shopId", 1L)
            .putExtra("shop_user_id", 5001).putExtra("shopName", "够容易自营"))
        chat.findViewById<View>(R.id.llOrder).performClick()
        // 已取消, the last status, marks the list loaded; idle then lets any remaining binding finish
        // before the snapshot is taken.
        assertTrue(until { "已取消" in texts(chat.sendPopupWindow.contentView) })
        idle()
        val shown = texts(chat.sendPopupWindow.contentView)
        // Only texts starting with 待 or 已 are status words; they must come in this order, one per
        // order.
        assertEquals(listOf("待付款", "待收货", "已完成", "已取消"), shown.filter { it.startsWith("待") || it.startsWith("已") })
        // Four 订单号 entries means each order appears once, with no repeats from a second load.
        assertEquals(4, shown.count { it.startsWith("订单号：") })
        // An order of 每日坚果礼盒 1000g and the 32cm wok: its goods carry what its lines cost, as a sent order card does.
        server.store.add("orders", obj("order_sn" to "SO202612050006", "user_id" to 1, "shop_id" to 1, "status" to 1, "address_id" to 1, "pay_amount" to "328.00",
            "goods" to listOf(mapOf("goods_id" to 1, "item_id" to 102, "goods_num" to 1, "price" to "109.00"), mapOf("goods_id" to 5, "item_id" to 502, "goods_num" to 1, "price" to "219.00"))))
        // The order added above has two goods lines, 109.00 and 219.00, summing to its pay_amount
        // 328.00; tapping again reloads the popup with it.
        chat.findViewById<View>(R.id.llOrder).performClick()
        val orders = chat.sendPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvChatOderSend).adapter as ChatOrdersSendAdapter
        // Five orders: the four earlier ones plus the new one, which must come last.
        assertTrue(until { orders.data.size == 5 })
        // Each goods line's pay_amount must be its own line price, not the order's 328.00 total.
        assertEquals(listOf("109.00", "219.00"), orders.data.last().order_goods_info.map { it.pay_amount })
    }

    /** an order sent from the 订单 popup comes back as a filled card when the chat is opened again. */
    @Test
    fun aSentOrderCardIsFilledWhenTheChatOpensAgain() {
        signInWithSocket()
        // The same intent is used for both opens, so the second chat shows the same conversation.
        val intent = Intent(app, GoToChatActivity::class.java).putExtra("shopId", 2L).putExtra("shop_user_id", 5002).putExtra("shopName", "山野茶庄")
        val chat = start(GoToChatActivity::class.java, intent)
        chat.findViewById<View>(R.id.llOrder).performClick()
        click(chat.sendPopupWindow.contentView, "发送订单")
        // The sent order is stored as a user_order message whose params is the string 2.
        assertTrue(until { server.store.list("chat_contents").any { it.s("msg_type") == "user_order" && it.s("params") == "2" } })
        val again = start(GoToChatActivity::class.java, intent)
        // Reopening must rebuild the card from the stored message, with the goods name, its 250g
        // spec and the price 88.
        assertTrue(until { "高山云雾绿茶" in texts(again) })
        assertTrue(texts(again).containsAll(listOf("规格:250g", "88")))
    }

    /** Two pictures picked at once are stored, and shown once each, also when each send's answer reaches the screen on its own. */
    @Test
    fun twoPicturesPickedShowOnceEach() {
        signInWithSocket()
        val chat = start(GoToChatActivity::class.java, Intent(app, GoToChatActivity::class.java).putExtra("shopId", 2L)
            .putExtra("shop_user_id", 5002).putExtra("shopName", "山野茶庄"))
        // Answers handed to the screen at once, as on a device where the two sends are answered apart.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Each disk task runs on a new thread of its own, so the two sends can be answered
            // concurrently rather than one after the other.
            override fun executeOnDiskIO(runnable: Runnable) = Thread(runnable).start()
            // A post made on the main thread runs at once; others go to the main looper, so each
            // answer reaches the screen separately.
            override fun postToMainThread(runnable: Runnable) { if (isMainThread) runnable.run() else Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
        // The finally restores the default executor with a null delegate even when an assertion
        // fails.
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            chat.findViewById<View>(R.id.llPicture).performClick()
            // Two real 64-byte files, a.jpg and b.jpg, are written so their URIs point at existing
            // content.
            val photos = listOf("a", "b").map { Uri.fromFile(File(app.cacheDir, "$it.jpg").apply { writeBytes(ByteArray(64)) }) }
            // The result goes to the activity for the intent it started for a result, carrying
            // both URIs in one ClipData, the shape of a multi-pick.
            shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().apply { clipData = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) } })
            // Exactly two image rows must be stored, one per picture.
            assertTrue(until { server.store.list("chat_contents").count { it.s("msg_type") == "image" } == 2 })
            idle()
            // After idling, the adapter must hold exactly two image items; a count above two would
            // mean an answer was shown twice.
            assertEquals(2, chat.adapterList.data.count { it.msg_type == "image" })
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }

    /** Without all-files access, the voice toggle asks for it once the microphone is allowed. */
    @Test
    fun voiceToggleAsksForAllFilesAccess() {
        signInWithSocket()
        val chat = start(GoToChatActivity::class.java, Intent(app, GoToChatActivity::class.java).putExtra("shopId", 2L)
            .putExtra("shop_user_id", 5002).putExtra("shopName", "山野茶庄"))
        // The same assertion is run on the service chat in CustomServiceTest.
        assertVoiceToggleAsksForAllFilesAccess(chat)
    }

    /** A voice message held and let go a little left of where it was pressed is recorded, stopped and sent. */
    @Test
    fun heldVoiceMessageIsSent() {
        signInWithSocket()
        val chat = start(GoToChatActivity::class.java, Intent(app, GoToChatActivity::class.java).putExtra("shopId", 2L)
            .putExtra("shop_user_id", 5002).putExtra("shopName", "山野茶庄"))
        // Registers an external storage dir named sdcard with Robolectric's environment before
        // recording starts.
        ShadowEnvironment.addExternalDir("sdcard")
        // All-files access is allowed and the microphone granted, so the toggle switches to voice
        // input without asking.
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.findViewById<View>(R.id.ll_voice_or_text).performClick()
        // idle(100) lets the toggle settle before tvInputVoice is looked up.
        idle(100)
        val voice = chat.findViewById<View>(R.id.tvInputVoice)
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; the press is
        // at x 3, y 20, at time 0.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3f, 20f, 0))
        // what the microphone records while the button is held
        File(chat.mAudioRecorderUtils.mFilePath).writeBytes(ByteArray(64))
        // Half a second passes with the button still held.
        idle(500)
        // Release at x 1, two pixels left of the press, with eventTime 1000 ms after the down's
        // time; this small move must not cancel the recording.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1f, 20f, 0))
        // Stopping releases the recorder, leaving mMediaRecorder null.
        assertEquals(null, chat.mAudioRecorderUtils.mMediaRecorder)
        // The voice message must then be stored as sent by the user.
        assertTrue(until { server.store.list("chat_contents").any { it.s("msg_type") == "voice" && it.s("who_send") == "user" } })
    }

    @Test
    fun emptyTextIsRefused() {
        signInWithSocket()
        val chat = start(GoToChatActivity::class.java, Intent(app, GoToChatActivity::class.java).putExtra("shopId", 2L)
            .putExtra("shop_user_id", 5002).putExtra("shopName", "山野茶庄"))
        // A single space rather than an empty string checks that whitespace-only text is refused
        // too.
        chat.findViewById<EditText>(R.id.et_content).setText(" ")
        chat.findViewById<View>(R.id.btn_send).performClick()
        assertTrue(until { lastToast() == "发送失败，消息内容不能为空" })
        // No text row with blank content may reach the store.
        assertEquals(0, server.store.list("chat_contents").count { it.s("msg_type") == "text" && it.s("content").isBlank() })
    }
}
