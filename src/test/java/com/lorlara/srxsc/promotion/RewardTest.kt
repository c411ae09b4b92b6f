/*
 * Tests the maker reward screens against the in-process test server by driving real activities and
 * reading their visible texts. The first test changes the signed-in user's agent record in the
 * server store before any screen opens, so every screen it reaches sees that level. It then
 * follows the screens in order: the hub, 物品奖励, the rule page, the agency centre and 我的奖励. The
 * other tests check that the exchange dialogs are restored by the fragment manager, can be shown
 * again after dismissal, and that the commission list pages through its rows.
 */
package com.lorlara.srxsc.promotion

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.message.lastToast
import com.lorlara.srxsc.ui.web.WebAct
import com.lorlara.srxsc.v2.ui.act.maker.AgencyCenterAct
import com.lorlara.srxsc.v2.ui.act.maker.MyRewardAct
import com.lorlara.srxsc.v2.ui.act.maker.PrecisionPushCenterAtc
import com.lorlara.srxsc.v2.ui.act.maker.RedeemRewardsAct
import com.lorlara.srxsc.v2.ui.frg.reward.DevelopmentAgencyFrg
import com.lorlara.srxsc.v2.ui.frg.reward.LianchuangRewardsFrg
import com.lorlara.srxsc.widget.dialog.DialogExchange
import com.lorlara.srxsc.widget.dialog.DialogV2Exchange
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RewardTest : AppTest() {

    /** the hub's banner opens 物品奖励; a prize of the maker's level is exchanged with points to the default address, a public
     *  prize costing more than the points left is refused, and 我的奖励's 兑换奖励 lists the prize exchanged. */
    @Test
    fun prizeExchangedWithPointsIsListed() {
        signIn()
        // User 1's agent gets status 2 and level 1 before the hub starts, so the hub shows 星级1星
        // and 物品奖励 lists the 联创1星 prizes.
        server.store.find("users", 1)!!.getAsJsonObject("agent").apply { addProperty("status", 2); addProperty("level", 1) }
        val hub = start(PrecisionPushCenterAtc::class.java)
        check(until { "星级1星" in texts(hub) })
        hub.findViewById<View>(R.id.ivBanner).performClick()
        val redeem = next(hub, RedeemRewardsAct::class.java)
        val screen = redeem.window.decorView
        // zipWithNext pairs each text with the one after it, so the pair asserts that the value
        // 300 directly follows its label 可用积分.
        assertTrue(until { ("可用积分" to "300") in texts(screen).zipWithNext() && texts(screen).containsAll(listOf("联创1星", "每日坚果礼盒", "剩余可选次数:5")) })
        click(screen, "200点兑换")
        assertTrue("浙江省杭州市西湖区文三路100号" in texts(redeem.findViewById<View>(R.id.Clayout)))
        click(screen, "确认兑换")
        // One 200-point exchange leaves 300 − 200 = 100 available and 200 used, and the remaining
        // count drops from 5 to 4.
        assertTrue(until { texts(screen).zipWithNext().containsAll(listOf("可用积分" to "100", "已用积分" to "200")) && "剩余可选次数:4" in texts(screen) })
        redeem.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        click(screen, "150点兑换")
        click(dialog()!!.window!!.decorView, "确定")
        // The 150-point public prize costs more than the 100 left, so the exchange is refused and
        // the balance stays 100.
        assertTrue(until { lastToast() == "积分不足" } && ("可用积分" to "100") in texts(screen).zipWithNext())
        click(screen, "规则说明")
        val rule = next(redeem, WebAct::class.java)
        // The rule text is checked through the Robolectric WebView shadow's record of the last
        // loadDataWithBaseURL call, because the page is loaded as data rather than from a URL.
        assertTrue("规则说明" in texts(rule) && until { shadowOf(rule.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data?.contains("公共奖品列表人人可兑") == true })
        val centre = start(AgencyCenterAct::class.java)
        click(centre.window.decorView, "我的奖励")
        val rewards = next(centre, MyRewardAct::class.java)
        click(rewards.window.decorView, "发展联创奖励")
        click(rewards.window.decorView, "兑换奖励")
        assertTrue(until { texts(rewards).containsAll(listOf("物品奖励：每日坚果礼盒", "价值：￥99.00")) })
    }

    /** The exchange dialogs shown over 物品奖励 come back when the system recreates the screen (a rotation, say). */
    @Test
    fun exchangeDialogsComeBackWhenTheScreenIsRecreated() {
        signIn()
        // The activity is built through an ActivityController so that recreate() is available. The
        // start helper is not used here.
        val screen = Robolectric.buildActivity(RedeemRewardsAct::class.java).setup()
        DialogExchange().show(screen.get().supportFragmentManager, "exchange")
        DialogV2Exchange().show(screen.get().supportFragmentManager, "memo")
        idle()
        // Recreation destroys the activity and builds a new one, and the fragment manager restores
        // the dialogs under their tags.
        screen.recreate()
        idle()
        val fragments = screen.get().supportFragmentManager
        assertTrue(fragments.findFragmentByTag("exchange") is DialogExchange && fragments.findFragmentByTag("memo") is DialogV2Exchange)
    }

    /** The exchange dialog, closed, opens again when shown once more. */
    @Test
    fun exchangeDialogOpensAgainAfterItWasClosed() {
        signIn()
        val screen = start(RedeemRewardsAct::class.java)
        val exchange = DialogExchange()
        exchange.show(screen.supportFragmentManager, "exchange")
        idle(500)
        exchange.dismiss()
        idle(500)
        // The same DialogExchange instance is shown again after dismiss, not a new one.
        exchange.show(screen.supportFragmentManager, "exchange")
        idle(500)
        assertTrue(exchange.dialog!!.isShowing && exchange.requireView().isAttachedToWindow)
    }

    /** 发展联创佣金 lists every customer: the rows after the first page of 15 come as the list is scrolled to its end. */
    @Test
    fun agencyCommissionListsEveryCustomer() {
        signIn()
        val base = server.store.find("users", 2)!!
        // Adds 15 copies of user 2, named 客户0 to 客户14, with mobiles 13900000000 to 13900000014
        // (%02d pads n to two digits).
        repeat(15) { n -> server.store.add("users", base.deepCopy().apply { addProperty("nickname", "客户$n"); addProperty("mobile", "139000000%02d".format(n)) }) }
        val centre = start(AgencyCenterAct::class.java)
        click(centre.window.decorView, "我的奖励")
        val rewards = next(centre, MyRewardAct::class.java)
        click(rewards.window.decorView, "发展联创奖励")
        click(rewards.window.decorView, "发展联创佣金")
        // The list lives two fragment levels deep: DevelopmentAgencyFrg sits in the child fragment
        // manager of LianchuangRewardsFrg.
        val list = rewards.supportFragmentManager.fragments.first { it is LianchuangRewardsFrg }.childFragmentManager.fragments
            .first { it is DevelopmentAgencyFrg }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        check(until { "阿青" in texts(list) })
        // Each evaluation scrolls to the current last row, so rows past the first page can load
        // until 客户14 appears.
        assertTrue(until { list.scrollToPosition(list.adapter!!.itemCount - 1); "客户14" in texts(list) })
    }
}
