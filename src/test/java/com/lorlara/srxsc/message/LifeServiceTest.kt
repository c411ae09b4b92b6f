package com.lorlara.srxsc.message

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.lorlara.server.i
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.group.GroupBuyActNew
import com.lorlara.srxsc.v2.ui.live.EntertainmentRechargeActivity
import com.lorlara.srxsc.v2.ui.live.LifeOrderActivity
import com.lorlara.srxsc.v2.ui.live.LifeServicesActivity
import com.lorlara.srxsc.v2.ui.live.RechargeOrderActivity
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.widget.CustomPwdWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LifeServiceTest : AppTest() {

    /** The first view under [v] that a tap reaches. */
    private fun tappable(v: View): View? = when {
        v.hasOnClickListeners() -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { tappable(v.getChildAt(it)) }
        else -> null
    }

    /** The home navigation's 生活缴费 (on the second page of its pager) opens life services, signed in as [token]. */
    private fun life(token: String): LifeServicesActivity {
        signIn(token)
        val main = start(MainActivity::class.java)
        main.findViewById<ViewPager2>(R.id.vpNavigationTop).currentItem = 1
        click(main.window.decorView, "生活缴费")
        return next(main, LifeServicesActivity::class.java)
    }

    /** Life services → 充值 → the order page, signed in as [token]. */
    private fun order(token: String): LifeOrderActivity {
        val life = life(token)
        life.findViewById<View>(R.id.tvSurePay).performClick()
        return next(life, LifeOrderActivity::class.java).also { idle() }
    }

    @Test
    fun phoneRechargePaidFromBalanceIsListed() {
        val order = order("token-13800000002")
        order.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        val popup = shadowOf(app).latestPopupWindow.contentView.findViewById<CustomPwdWidget>(R.id.pwdEdit)
        "654321".forEach { popup.addPassword("$it") }
        assertTrue(until { server.store.find("users", 2)!!.s("commission") == "2.10" })
        idle()
        next(order, PaySuccessActivity::class.java)

        val life = start(LifeServicesActivity::class.java)
        // the ⋯ menu's entries stay hidden until the title bar's ⋯ is tapped, then stand on screen
        assertTrue("充值订单" !in texts(life))
        life.findViewById<ViewGroup>(R.id.titleBarLife).getChildAt(1).performClick()
        idle(100)
        assertTrue(onScreen(life, find(life.window.decorView, "充值订单")!!))
        life.findViewById<View>(R.id.llCZOrder).performClick()
        val records = next(life, RechargeOrderActivity::class.java)
        assertTrue(until { texts(records).any { it.contains("13800000002") } })
        assertTrue(top(records.findViewById(R.id.imgBack)) < top(records.findViewById(R.id.etSearch)))
        // the ⋯ menu stays closed until ⋯ is tapped
        assertTrue("首页" !in texts(records) && "分享到微信" !in texts(records))
        records.findViewById<View>(R.id.imgRightDetail).performClick()
        assertTrue(texts(records).containsAll(listOf("首页", "客服", "分享到微信")))
        // 分享到微信 sends WeChat 生活缴费's address and title, as 生活缴费 and 视频会员充值's ⋯ → 分享 do below
        val shared = "https://share.example/life?code=13800000002" to "生活缴费：话费、视频会员充值"
        assertEquals(shared, miniProgram { click(records.window.decorView, "分享到微信") })

        // 视频会员's 客服 → 订单 offers the recharge; sent, its card is there when the chat opens again
        click(life.window.decorView, "视频会员")
        val video = next(life, EntertainmentRechargeActivity::class.java)
        // 视频会员充值's ⋯ menu likewise: 客服 shows once ⋯ is tapped
        assertTrue("客服" !in texts(video))
        video.findViewById<ViewGroup>(R.id.titleBarLife).getChildAt(1).performClick()
        idle(100)
        assertTrue(onScreen(video, find(video.window.decorView, "客服")!!))
        // right under the title bar
        video.findViewById<View>(R.id.titleBarLife).let { assertTrue(top(video.findViewById(R.id.relRightWindow)) == top(it) + it.height) }
        click(video.window.decorView, "客服")
        val chat = next(video, KeFuChatActivity::class.java)
        chat.findViewById<View>(R.id.llOrder).performClick()
        assertTrue(until { texts(chat.sendKeFuPopupWindow.contentView).containsAll(listOf("话费充值10.00元", "已成功")) })
        click(chat.sendKeFuPopupWindow.contentView, "发送订单")
        assertTrue(until { server.store.list("chat_contents").any { it.s("msg_type") == "fulu_order" } })
        val again = start(KeFuChatActivity::class.java, chat.intent)
        assertTrue(until { texts(again).containsAll(listOf("话费充值10.00元", "已成功")) })
        for (page in listOf(life, video)) {
            page.findViewById<ViewGroup>(R.id.titleBarLife).getChildAt(1).performClick()
            assertEquals(shared, miniProgram { click(page.window.decorView, "分享") })
        }
    }

    /** 充值记录 shows the user's newest phone recharge. */
    @Test
    fun rechargeRecordShowsTheNewestRecharge() {
        server.store.add("fulu_orders", JsonObject().apply {
            addProperty("user_id", 1); addProperty("mobile", "13800000001"); addProperty("recharge_type", "mobile")
            addProperty("face_price", "50.00"); addProperty("create_time", "2026-12-01 10:00:00"); addProperty("recharge_status", "success")
        })
        val life = life("token-13800000001")
        life.findViewById<View>(R.id.llRechargeRecord).performClick()
        assertTrue(until { "充值 50元" in texts(life) })
    }

    @Test
    fun balanceBelowThePriceIsRefused() {
        order("token-13800000001").findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(until { lastToast() == "余额不足" })
    }

    /** A number typed in shows its operator, known from its prefix; a number no operator assigns is refused. */
    @Test
    fun typedNumberShowsItsOperator() {
        val life = life("token-13800000001")
        val place = life.findViewById<TextView>(R.id.tvPhonePlace)
        val type = { number: String ->
            life.findViewById<View>(R.id.tvPhoneNumber).performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<EditText>(R.id.edtPWPhone).setText(number)
        }
        for ((number, operator) in listOf("17712345678" to "中国电信", "18612345678" to "中国联通", "13312345678" to "中国电信")) {
            type(number)
            assertTrue(number, until { place.text.endsWith(" $operator）") })
        }
        type("12345678901")
        assertTrue(until { lastToast() == "请输入正确的手机号" })
        assertTrue(place.text.endsWith(" 中国电信）"))
    }

    /** the page's 客服 opens the platform service chat; the conversation is then listed under the service's name. */
    @Test
    fun serviceChatIsListedUnderThePlatformService() {
        val life = life("token-13800000001")
        life.findViewById<View>(R.id.tvContactService).performClick()
        val chat = next(life, KeFuChatActivity::class.java)
        chat.findViewById<EditText>(R.id.et_content).setText("话费什么时候到账")
        chat.findViewById<View>(R.id.btn_send).performClick()
        assertTrue(until { server.store.list("chat_contents").any { it.i("shop_id") == 99989 && it.s("content") == "话费什么时候到账" } })
        val list = start(ChatMessageActivity::class.java)
        assertTrue(until { texts(list).containsAll(listOf("够容易客服", "话费什么时候到账")) })
    }

    /** From life services: the page's banner opens the group buys. */
    @Test
    fun groupBuyBannerOpensTheGroupBuys() {
        val life = life("token-13800000001")
        assertTrue(until { tappable(life.findViewById(R.id.bannerLife)) != null })
        tappable(life.findViewById(R.id.bannerLife))!!.performClick()
        val groups = next(life, GroupBuyActNew::class.java)
        assertTrue(until { "高山云雾绿茶" in texts(groups) })
    }
}
