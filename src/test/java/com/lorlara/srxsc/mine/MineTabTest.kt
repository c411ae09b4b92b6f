/*
 * Exercises the Mine tab and the screens it leads to: profile rows, the maker hub and its income
 * details, member-card purchase, and daily sign-in points. Each test seeds or edits JSON records
 * in server.store, starts an activity, often MainActivity at EXTRA_INDEX 4 where FrgMine is found,
 * then clicks views and follows the started activities with next. Values fetched asynchronously
 * are awaited with until. Where a wait is only a precondition, the test uses Kotlin's check, which
 * throws IllegalStateException instead of failing an assertion. Several checks pair a label with
 * the text right after it, using zipWithNext over texts().
 */
package com.lorlara.srxsc.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.mine.CollectionActivity
import com.lorlara.srxsc.ui.mine.RechargeBalanceActivity
import com.lorlara.srxsc.ui.mine.UserInfoActivity
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import com.lorlara.srxsc.v2.ui.act.maker.AgencyCenterAct
import com.lorlara.srxsc.v2.ui.act.maker.DistributionCenterAct
import com.lorlara.srxsc.v2.ui.act.maker.DistributionRevenueDetailsAct
import com.lorlara.srxsc.v2.ui.act.maker.GenGuestCenterAct
import com.lorlara.srxsc.v2.ui.act.maker.LianchuangUpgradeAct
import com.lorlara.srxsc.v2.ui.act.maker.MyRewardAct
import com.lorlara.srxsc.v2.ui.act.maker.PrecisionPushCenterAtc
import com.lorlara.srxsc.v2.ui.chat.ChatMessageActivity
import com.lorlara.srxsc.v2.ui.frg.FinePushOrderFrg
import com.lorlara.srxsc.v2.ui.frg.FrgMine
import com.lorlara.srxsc.v2.ui.frg.MyClientFrg
import com.lorlara.srxsc.v2.ui.frg.MyIncomeFrg
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity
import com.lorlara.srxsc.v2.ui.membernew.MemberCenterActNew
import com.lorlara.srxsc.v2.ui.membernew.NewCardBuyRecordActivity
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterNoVipActivity
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterOpenVipActivity
import com.lorlara.srxsc.v2.ui.membernew.NewOrderPreviewVipActivity
import com.lorlara.srxsc.v2.ui.membernew.VipPaySuccessActivity
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import com.lorlara.srxsc.v2.ui.score.NewMinePointActivity
import com.lorlara.srxsc.v2.ui.score.SignInRecordActivity
import com.lorlara.srxsc.widget.CustomPwdWidget
import com.lorlara.server.now
import com.lorlara.server.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MineTabTest : AppTest() {

    /** Mine tab: signed out a row asks to log in; signed in each row opens its screen. */
    @Test
    fun rowsOpenTheirScreens() {
        // EXTRA_INDEX 4 opens MainActivity on the tab holding FrgMine, which the next line looks
        // up.
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 4))
        // requireView throws if the fragment's view has not been created yet.
        val mine = main.supportFragmentManager.fragments.first { it is FrgMine }.requireView()
        // Signed out, the row opens a dialog instead of its screen; its tvSure leads to
        // NewLoginAct.
        mine.findViewById<View>(R.id.llRefund).performClick()
        dialog()!!.findViewById<View>(R.id.tvSure).performClick()
        assertEquals(NewLoginAct::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Signing in after the fragment is built means the same mine view must now open each
        // screen without restarting.
        signIn()
        // Each row id is clicked in turn and next must find exactly the mapped activity started.
        mapOf(R.id.llWaitPay to NewMyOrderListActivity::class.java, R.id.tvAddress to NewAddressManagerActivity::class.java,
            R.id.llCollect to CollectionActivity::class.java, R.id.iv_avatar to UserInfoActivity::class.java,
            R.id.llWithdrawal to RechargeBalanceActivity::class.java, R.id.relMessage to ChatMessageActivity::class.java
        ).forEach { (id, type) -> mine.findViewById<View>(id).performClick(); next(main, type) }
    }

    /** Signed in, the Mine tab's header is bound from its view model (FrV2MineBinding): the user's nickname shows. */
    @Test
    fun headerIsBoundFromTheUser() {
        signIn()
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 4))
        val name = main.findViewById<TextView>(R.id.tvNickName)
        // The nickname comes from the signed-in user's stored info, 小林.
        assertTrue(until { name.text.toString() == "小林" })
    }

    /** an accepted application shows in the maker hub reached from the Mine tab, its income tab today's figures
     *  (a tap opens their details: today's 精推订单, the 发展联创 with what they earned), the guest centre shows what the
     *  next level still needs spent, and the member row opens the upgrade screen. */
    @Test
    fun acceptedMakerReachesHubAndUpgrade() {
        signIn()
        // Makes user 1's agent record accepted, status 2 at level 1, with the expiry date the hub
        // must show.
        server.store.find("users", 1)!!.getAsJsonObject("agent")
            .apply { addProperty("status", 2); addProperty("level", 1); addProperty("end_time", "2027-12-14") }
        // A deep copy of the first fx_orders row, so the original is untouched, with amount 7.00
        // and create_time now(), so it counts in today's figures.
        server.store.add("fx_orders", server.store.list("fx_orders")[0].deepCopy().apply { addProperty("amount", "7.00"); addProperty("create_time", now()) })
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 4))
        val mine = main.supportFragmentManager.fragments.first { it is FrgMine }.requireView()
        // check, not an assertion: the nickname showing only marks the tab as loaded before it is
        // tapped.
        check(until { main.findViewById<TextView>(R.id.tvNickName).text.toString() == "小林" })
        mine.findViewById<View>(R.id.llFxSr).performClick()
        val centre = next(main, DistributionCenterAct::class.java)
        centre.findViewById<View>(R.id.stvCentre).performClick()
        val hub = next(centre, PrecisionPushCenterAtc::class.java)
        assertTrue(until { "星级1星" in texts(hub) && "到期时间:2027-12-14" in texts(hub) })
        // zipWithNext pairs each text with the one after it, so 积分： must be directly followed by
        // the user's stored score.
        assertTrue(("积分：" to server.store.find("users", 1)!!.s("score")) in texts(hub).zipWithNext())
        val income = hub.supportFragmentManager.fragments.first { it is MyIncomeFrg }.requireView()
        // The first three texts are 今日, 精推订单： and 1, the single order added above; subList(5, 7)
        // takes items 5 and 6, which must be 收益： and 7.00.
        assertTrue(until { texts(income).let { it.take(3) == listOf("今日", "精推订单：", "1") && it.subList(5, 7) == listOf("收益：", "7.00") } })
        click(income, "发展联创：")
        val details = next(hub, DistributionRevenueDetailsAct::class.java)
        // The details must show the new 7.00元 order F2 and must not show 3.00元.
        assertTrue(until { texts(details).containsAll(listOf("阿青(13800000002)", "等级1级", "10.00元", "订单号：F2", "7.00元")) && "3.00元" !in texts(details) })
        // Fifteen more copies dated today at 23:59:59, built from the first ten characters of
        // now(), so the order list grows past 15 rows.
        repeat(15) { server.store.add("fx_orders", server.store.list("fx_orders")[0].deepCopy().apply { addProperty("create_time", now().take(10) + " 23:59:59") }) }
        click(income, "精推订单：")
        val orders = next(hub, DistributionRevenueDetailsAct::class.java).supportFragmentManager.fragments.first { it is FinePushOrderFrg }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // More than 15 rows must load, with F3 among the bound ones.
        assertTrue(until { orders.adapter!!.itemCount > 15 && "订单号：F3" in texts(orders) })
        // Each check scrolls to the current last row, so rows beyond the first screen get bound
        // until F2 shows.
        assertTrue(until { orders.scrollToPosition(orders.adapter!!.itemCount - 1); "订单号：F2" in texts(orders) })
        // An empty u_type extra opens the guest variant of the centre.
        val guest = start(DistributionCenterAct::class.java, Intent(app, DistributionCenterAct::class.java).putExtra("u_type", ""))
        guest.findViewById<View>(R.id.stvCentre).performClick()
        val conditions = next(guest, GenGuestCenterAct::class.java)
        // The label must be directly followed by the amount still to spend, ¥544.10.
        assertTrue(until { ("升级还需消费：" to "¥544.10") in texts(conditions).zipWithNext() })
        mine.findViewById<View>(R.id.sllMenber).performClick()
        // peekNextStartedActivity does not consume the intent, so next on the following line still
        // finds it.
        assertTrue(until { shadowOf(main).peekNextStartedActivity()?.component?.className == LianchuangUpgradeAct::class.java.name })
        val upgrade = next(main, LianchuangUpgradeAct::class.java)
        assertTrue(until { texts(upgrade).containsAll(listOf("2027-12-14", "联创等级2")) })
    }

    /** 精推订单's time filter changes the period it asks for, not the customer type (u_type) of its orders. */
    @Test
    fun finePushTimeFilterKeepsTheCustomerType() {
        signIn()
        val details = start(DistributionRevenueDetailsAct::class.java)
        val orders = details.supportFragmentManager.fragments.first { it is FinePushOrderFrg } as FinePushOrderFrg
        orders.requireView().findViewById<View>(R.id.llLeft).performClick()
        click(shadowOf(app).latestPopupWindow.contentView, "昨日")
        // After choosing 昨日, times must be yesterday while u_type stays 1.
        assertEquals("yesterday" to 1, orders.times to orders.u_type)
    }

    /** a user who has spent what level 1 needs sees 我要升级 in the hub, which makes him a 1-star maker; 我的客户 lists his
     *  customers by type. */
    @Test
    fun hubUpgradesAndListsCustomersByType() {
        signIn()
        // Agent status 0 at level 0, so the hub offers the upgrade.
        server.store.find("users", 1)!!.getAsJsonObject("agent").apply { addProperty("status", 0); addProperty("level", 0) }
        val hub = start(PrecisionPushCenterAtc::class.java, Intent(app, PrecisionPushCenterAtc::class.java).putExtra("u_type", "0"))
        val update = hub.findViewById<TextView>(R.id.tvIfUpdate)
        // check, not an assertion: waits for 我要升级 before tapping it.
        check(until { update.text == "我要升级" })
        val tabs = hub.findViewById<View>(R.id.tabLayout)
        assertTrue(onScreen(hub, hub.findViewById(R.id.titleBar)) && onScreen(hub, tabs))
        update.performClick()
        // After upgrading, the star level reads 1 and the button changes to 了解更多.
        assertTrue(until { "星级1星" in texts(hub) && update.text == "了解更多" })
        click(hub.window.decorView, "我的客户")
        // The hex literal is a Long because it exceeds Int's range; toInt wraps it to the signed
        // Int that currentTextColor returns for the selected tab.
        assertEquals(0xFFE5292A.toInt(), (find(tabs, "我的客户") as TextView).currentTextColor)
        val customers = hub.supportFragmentManager.fragments.first { it is MyClientFrg }.requireView()
        assertTrue(until { "阿青" in texts(customers) })
        click(customers, "全部")
        click(shadowOf(app).latestPopupWindow.contentView, "联创")
        // Filtering from 全部 to 联创 must drop 阿青 from the list.
        assertTrue(until { "阿青" !in texts(customers) })
    }

    /** a sale that brings the month's sales to the month task shows 联创中心's 月度销售 reward reached; 我的奖励 lists its reward, and
     *  销售奖励's tabs can be read. */
    @Test
    fun monthSalesReachTheTask() {
        signIn()
        // A copy of the first fx_orders row with amount 100.00 dated now() adds this month's sale.
        server.store.add("fx_orders", server.store.list("fx_orders")[0].deepCopy().apply { addProperty("amount", "100.00"); addProperty("create_time", now()) })
        val centre = start(AgencyCenterAct::class.java)
        // The 50.00 reward label must be directly followed by 达标.
        assertTrue(until { ("现金奖励：50.00 元" to "达标") in texts(centre).zipWithNext() })
        click(centre.window.decorView, "我的奖励")
        val rewards = next(centre, MyRewardAct::class.java)
        // Only the first condition is waited for; the 查看积分 check runs once afterwards.
        assertTrue(until { "￥100.00" in texts(rewards) } && "查看积分" !in texts(rewards))
        // 销售奖励's white 累计奖励 stands on a coloured strip
        val word = find(rewards.window.decorView, "累计奖励") as TextView
        var strip = word as View
        // Walks up the parents to the view with id magic; reaching the root first makes the cast
        // fail.
        while (strip.id != R.id.magic) strip = strip.parent as View
        // The strip's background must be a ColorDrawable whose colour differs from the word's text
        // colour.
        assertTrue((strip.background as? android.graphics.drawable.ColorDrawable)?.color.let { it != null && it != word.currentTextColor })
    }

    /** Alipay leaves the card unpaid; paying from the balance makes the user a member and lists the card. */
    @Test
    fun memberCardBoughtFromBalance() {
        signIn()
        // Sets user 1's balance to 150.00 and keeps the record to read it back later.
        val user = server.store.find("users", 1)!!.apply { addProperty("commission", "150.00") }
        val centre = start(MemberCenterActNew::class.java)
        // Waits for the centre to start its next screen; the result is not asserted, next checks
        // it.
        until { shadowOf(centre).peekNextStartedActivity() != null }
        val noVip = next(centre, NewMemberCenterNoVipActivity::class.java)
        val goods = noVip.findViewById<RecyclerView>(R.id.rvBottom)
        assertTrue(until { "VIP年卡+每日坚果礼盒" in texts(goods) })
        goods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvOpenVip).performClick()
        val preview = next(noVip, NewOrderPreviewVipActivity::class.java)
        // 开通会员 with its back arrow first, the pay button last
        val title = preview.findViewById<View>(R.id.titleOrderVip)
        // Title above the content and the pay button below the order count.
        assertTrue("开通会员" in texts(title) && top(title) < top(preview.findViewById<View>(R.id.cslOrderVip))
            && top(preview.findViewById<View>(R.id.btnSubmit)) > top(preview.findViewById<View>(R.id.tvOrderVipNum)))
        // the address and goods under 收货地址, before the payment choices
        assertTrue(until { "林小明" in texts(preview) } && top(preview.findViewById<View>(R.id.cslOrderVip)) < top(preview.findViewById<View>(R.id.tvOrderAddressName))
            && top(preview.findViewById<View>(R.id.tvOrderGoodsName)) < top(preview.findViewById<View>(R.id.imgPayBalanceClick)))
        preview.findViewById<View>(R.id.imgPayZFBClick).performClick()
        preview.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        // With Alipay chosen, the member flag must still be the string false.
        assertEquals("false", user.getAsJsonObject("member").s("is_member"))
        preview.findViewById<View>(R.id.imgPayBalanceClick).performClick()
        preview.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        // Paying from the balance opens the password popup, and each digit is added one at a time.
        val pwd = shadowOf(app).latestPopupWindow.contentView.findViewById<CustomPwdWidget>(R.id.pwdEdit)
        "123456".forEach { pwd.addPassword("$it") }
        // 150.00 minus the card's 99.00 leaves 51.00.
        assertTrue(until { user.s("commission") == "51.00" })
        idle()
        val done = next(preview, VipPaySuccessActivity::class.java)
        assertTrue("支付成功" in texts(done))
        // Both buttons are on the success screen; each next consumes the activity it started in
        // turn.
        done.findViewById<View>(R.id.stvPayDetail).performClick()
        val record = next(done, NewCardBuyRecordActivity::class.java)
        assertTrue(until { "365VIP会员" in texts(record) })
        done.findViewById<View>(R.id.stvOrder).performClick()
        val member = next(done, NewMemberCenterOpenVipActivity::class.java)
        member.findViewById<View>(R.id.relUpgradeMember).performClick()
    }

    /** signing in adds points once and shows in the ledger and the record; a second sign-in that day is refused;
     *  the level follows the score. */
    @Test
    fun signInOncePerDay() {
        signIn()
        val score = start(MyScoreActivity::class.java)
        assertTrue(top(score.findViewById(R.id.imgClose)) < top(score.findViewById(R.id.bannerScore)))
        val points = score.findViewById<TextView>(R.id.tvCurrentScore)
        // The user starts with 500 points at member level 0.
        assertEquals("500", points.text.toString())
        assertEquals("会员等级:0", score.findViewById<TextView>(R.id.tvUserLevel).text.toString())
        score.findViewById<View>(R.id.tvReceiveRewards).performClick()
        // Signing in adds 10 points: 500 becomes 510.
        assertTrue(until { points.text.toString() == "510" })
        // 510 plus the 490 shown still needed makes 1000.
        assertEquals("下一级还需:490", score.findViewById<TextView>(R.id.tvNextNeedLevel).text.toString())
        score.findViewById<View>(R.id.tvReceiveRewards).performClick()
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "今日已签到" })
        // The refused second sign-in must leave the stored score at 510.
        assertEquals(510, server.store.find("users", 1)!!.get("score").asInt)
        score.findViewById<View>(R.id.tvckmx).performClick()
        val ledger = next(score, NewMinePointActivity::class.java)
        assertTrue(until { "每日签到" in texts(ledger) })
        score.findViewById<View>(R.id.tvMoreJl).performClick()
        val record = next(score, SignInRecordActivity::class.java)
        // LocalDate.now().toString() gives today's ISO date, which the record must contain.
        assertTrue(until { texts(record).any { it.contains(java.time.LocalDate.now().toString()) } })
        // 分享 sends WeChat the user's points page and its title
        assertEquals("https://share.example/integral?code=13800000001" to "签到有礼，积分、会员免费拿", miniProgram { click(score.window.decorView, "分享") })
    }

    /** a level the score reached offers its reward; received once, it adds its points and the level reads 已领取. */
    @Test
    fun levelRewardIsReceivedOnce() {
        // User 2's token; this user's score has already reached a level with an unclaimed reward.
        signIn("token-13800000002")
        val score = start(MyScoreActivity::class.java)
        // Opening the page must offer the reward through signInLevelDialog.
        assertTrue(until { score.signInLevelDialog.isShowing })
        score.signInLevelDialog.findViewById<View>(R.id.tvSure).performClick()
        // Receiving the reward raises the shown score to 1250.
        assertTrue(until { score.findViewById<TextView>(R.id.tvCurrentScore).text.toString() == "1250" })
        assertTrue(until { score.findViewById<TextView>(R.id.tvLevelOne).text.toString() == "已领取" })
        // The daily sign-in button stays visible after the level reward is received.
        assertEquals(View.VISIBLE, score.findViewById<View>(R.id.tvReceiveRewards).visibility)
    }
}
