/*
 * Drives the wallet, distribution-centre, customer and collection screens against the test
 * server's store, then checks both the screens' texts and the store's rows to see what each action
 * changed. Each test signs in, starts a screen, follows taps into the next activity and waits on a
 * condition before asserting, because the screens load and write asynchronously. The user helper
 * looks rows up in the store on each call, so a check made after an action sees what that action
 * wrote. The 7.00 expected after withdrawing 5 shows that user 2's commission starts at 12.00.
 */
package com.lorlara.srxsc.mine

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.google.gson.JsonObject
import com.lorlara.server.MineRoutes
import com.lorlara.server.s
import com.lorlara.server.set
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.mine.CollectionActivity
import com.lorlara.srxsc.ui.mine.DistributionJuniorActivity
import com.lorlara.srxsc.ui.mine.MyBalanceActivity
import com.lorlara.srxsc.ui.mine.RechargeBalanceActivity
import com.lorlara.srxsc.ui.mine.VisitLogActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.hasPositiveValue
import com.lorlara.srxsc.v2.ui.act.BalanceDetailsAct
import com.lorlara.srxsc.v2.ui.act.EditMemoAct
import com.lorlara.srxsc.v2.ui.act.maker.DistributionCenterAct
import com.lorlara.srxsc.v2.ui.distribution.MyClientActNew
import com.lorlara.srxsc.v2.ui.membernew.NewDistributionOrderActivity
import com.lorlara.srxsc.widget.CustomPwdWidget
import com.lorlara.srxsc.wxapi.WXPayEntryActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MoneyAndCustomersTest : AppTest() {

    /**
     * Looks the row up on each call, so it reflects the latest writes; the !! fails the test at
     * once if no user has this id, rather than with a later null.
     */
    private fun user(id: Int) = server.store.find("users", id)!!

    /** The title bar's right action. */
    private fun right(bar: View) = (bar as ViewGroup).getChildAt(1).performClick()

    /** 我的客户's 时间筛选: turns the picker's year and month wheels to [year] and [month], then 确定. */
    private fun pickMonth(clients: MyClientActNew, year: Int, month: Int) {
        // Opens the time filter; the picker it shows must be the dialog that dialog() returns
        // next.
        clients.findViewById<View>(R.id.rlTag).performClick()
        // Collects every NumberPicker under a view depth first, in child order; a view that is
        // neither a picker nor a ViewGroup adds nothing.
        fun wheels(v: View): List<NumberPicker> = if (v is NumberPicker) listOf(v) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { wheels((v as ViewGroup).getChildAt(it)) }
        val picker = dialog()!!.window!!.decorView
        // zip pairs the first wheel found with the year and the second with the month; any further
        // wheel is left as it is.
        wheels(picker).zip(listOf(year, month)).forEach { (w, n) -> w.value = n }
        // Only 确定 applies the chosen year and month to the list.
        click(picker, "确定")
    }

    /** Alipay and WeChat recharges stay unpaid and 收入 lists only a paid one; a withdrawal within the commission lowers it and is listed there, not in the balance's ledger. */
    @Test
    fun rechargeStaysUnpaidAndWithdrawalLowersTheBalance() {
        // Signs in as user 2, whose money and commission the checks below read.
        signIn("token-13800000002")
        val balance = start(MyBalanceActivity::class.java)
        // Once loaded, the balance screen shows user 2's money of 88.50.
        assertTrue(until { "88.50" in texts(balance) })
        val tab = balance.findViewById<View>(R.id.tabBalance)
        // The balance tabs must be visible and end above the ledger list rather than overlap it.
        assertTrue(onScreen(balance, tab) && tab.bottom <= balance.findViewById<View>(R.id.rvBalance).top)
        balance.findViewById<View>(R.id.btnRecharge).performClick()
        val recharge = next(balance, RechargeBalanceActivity::class.java)
        recharge.findViewById<EditText>(R.id.edtRechargeMoney).setText("50")
        recharge.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming with the default method writes a recharge row; the wait covers the request's
        // round trip.
        assertTrue(until { server.store.list("recharges").isNotEmpty() })
        idle()
        // The recharge is stored unpaid, and money stays at 88.50 because nothing was paid.
        assertEquals("false", server.store.list("recharges")[0].s("paid"))
        assertEquals("88.50", user(2).s("money"))
        // Switching to WeChat pay and confirming again starts the pay entry screen.
        click(recharge.window.decorView, recharge.getString(R.string.wx_pay))
        recharge.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(until { shadowOf(app).peekNextStartedActivity()?.component?.className == WXPayEntryActivity::class.java.name })
        // Launched with that intent, the entry screen reports a cancelled payment with the 已取消
        // toast.
        start(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity)
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "已取消" })
        // Two recharges now, and neither is paid.
        assertEquals(listOf("false", "false"), server.store.list("recharges").map { it.s("paid") })

        // Opens the same recharge activity again, this time in withdrawal mode.
        RechargeBalanceActivity.makerWithdraw(balance)
        val withdraw = next(balance, RechargeBalanceActivity::class.java)
        withdraw.findViewById<EditText>(R.id.edtRechargeMoney).setText("5")
        withdraw.findViewById<View>(R.id.btnConfirm).performClick()
        // The pay password popup exists only once the confirm has been handled, hence the idle
        // before reading it.
        idle()
        "654321".forEach { withdraw.payPasswordPopupWindow.contentView.findViewById<CustomPwdWidget>(R.id.pwdEdit).addPassword("$it") }
        idle()
        // With the six digits typed, the confirm popup's nickname row completes the withdrawal.
        withdraw.withdrawConfirmPopupWindow.contentView.findViewById<View>(R.id.tvUserNicknameConfirm).performClick()
        // The withdrawal comes out of the commission: 12.00 less 5 leaves 7.00.
        assertTrue(until { user(2).s("commission") == "7.00" })
        // The recharge title bar's right action opens the balance details.
        right(withdraw.findViewById(R.id.titleRecharge))
        val details = next(withdraw, BalanceDetailsAct::class.java)
        // The withdrawal is listed in the details as -5.00元.
        assertTrue(until { "-5.00元" in texts(details) })
        // The title must sit above the tab strip.
        assertTrue(top(details.findViewById(R.id.rx_title)) < top(details.findViewById(R.id.magic)))
        assertTrue(texts(balance).containsAll(listOf("全部", "收入", "支出")))
        // A paid recharge of 30.00 is written straight into the store, so 收入 has one paid row to
        // list.
        server.store.add("recharges", JsonObject().apply { mapOf("user_id" to 2, "money" to "30.00", "paid" to true, "createtime" to "2026-12-05 10:00:00").forEach { (k, v) -> set(k, v) } })
        click(balance.window.decorView, "收入")
        // Under 收入 the amount is followed by its 充值 label, and neither the unpaid 50.00 recharge
        // nor its pending label appears.
        assertTrue(until { ("+30.00" to "充值") in texts(balance).zipWithNext() } && texts(balance).none { it == "充值（待支付）" || it == "+50.00" })
        click(balance.window.decorView, "支出")
        // Under 支出 neither the recharge nor the withdrawal is listed.
        assertTrue(until { "+50.00" !in texts(balance) } && "-5.00" !in texts(balance))
    }

    /** an amount above the commission is cut back to it, and nothing is withdrawn. */
    @Test
    fun withdrawalAboveTheBalanceIsRefused() {
        // Signs in as user 2.
        signIn("token-13800000002")
        // The commission before the attempt; the last assertion requires it to be unchanged.
        val left = user(2).s("commission")
        val withdraw = start(RechargeBalanceActivity::class.java, Intent(app, RechargeBalanceActivity::class.java)
            .putExtra(RechargeBalanceActivity.EXTRA_TYPE, RechargeBalanceActivity.EXTRA_TYPE_WITHDRAW_BALANCE))
        // The withdrawal screen shows the commission as the amount available; check throws
        // IllegalStateException if it never appears.
        check(until { "¥$left" in texts(withdraw) })
        // The field itself cuts 999 back to the full commission as the text is set.
        val money = withdraw.findViewById<EditText>(R.id.edtRechargeMoney).apply { setText("999") }
        assertEquals(left, money.text.toString())
        // The cut comes with the input_large_than_balance toast.
        assertEquals(withdraw.getString(R.string.input_large_than_balance), ShadowToast.getTextOfLatestToast())
        // Nothing was withdrawn.
        assertEquals(left, user(2).s("commission"))
    }

    /** the distribution centre, orders and customers show the incomes; a customer gets a label and a memo; the members list shows when he bought his card. */
    @Test
    fun customerGetsALabelAndAMemo() {
        // Signs in as the default user 1.
        signIn()
        // A type 2 distribution order of 5.00 for user 1, dated today, so the centre's estimated
        // income can show it.
        server.store.add("fx_orders", JsonObject().apply {
            mapOf("user_id" to 1, "type" to "2", "goods_name" to "每日坚果礼盒", "name" to "阿青", "mobile" to "13800000002", "amount" to "5.00",
                "create_time" to LocalDate.now().toString() + " 08:00", "avatar" to "", "deal_status" to false).forEach { (k, v) -> set(k, v) }
        })
        // A second customer: the members list shows both rows whole, my customers keeps its filters on screen above them
        server.store.add("users", user(2).deepCopy().apply { set("mobile", "13800000003"); set("nickname", "阿杰"); set("token", ""); set("create_time", "2025-09-02 14:00:00") })
        // Opening a push notification of type 9 starts the members list; the test then launches
        // the intent that was started.
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName).putExtra("cn.jpush.android.EXTRA", """{"type":9}"""))
        idle(100)
        // The members list is created from the intent the broadcast started.
        val members = start(DistributionJuniorActivity::class.java, shadowOf(app).nextStartedActivity)
        assertTrue(until { find(members.window.decorView, "阿杰") != null })
        // Each member row shows when the card was bought and when it expires.
        assertTrue(texts(members).containsAll(listOf("阿青", "购买时间：2026-12-01", "到期时间：2027-12-01")))
        var second = find(members.window.decorView, "阿杰")!!
        // Climbs from the name's text view to the view whose parent is the list, so the check
        // below covers the whole row.
        while ((second.parent as View).id != R.id.rvCoupon) second = second.parent as View
        // The second row must be on screen and fully visible, its visible rect as tall as the row.
        assertTrue(onScreen(members, second) && Rect().let { second.getGlobalVisibleRect(it) && it.height() == second.height })
        // Opens the distribution centre with u_type 0.
        val centre = start(DistributionCenterAct::class.java, Intent(app, DistributionCenterAct::class.java).putExtra("u_type", "0"))
        // zipWithNext pairs each text with the next, so the label must be directly followed by
        // 5.00.
        assertTrue(until { ("预估收益：" to "5.00") in texts(centre).zipWithNext() })
        NewDistributionOrderActivity.start(centre)
        val orders = next(centre, NewDistributionOrderActivity::class.java)
        // The distribution orders list an income of +3.00.
        assertTrue(until { "+3.00" in texts(orders) })
        MyClientActNew.open(centre)
        val clients = next(centre, MyClientActNew::class.java)
        // The customer's row shows a total reward of 8.00 right after its label.
        assertTrue(until { "阿青" in texts(clients) && ("累计奖励：" to "8.00") in texts(clients).zipWithNext() })
        assertTrue("注册时间：2025-06-18 09:30:00" in texts(clients) && ("身份筛选" to "全部") in texts(clients).zipWithNext())
        // The search, identity, tag and clear-time controls must all be on screen and above the
        // customer list.
        assertTrue("阿杰" in texts(clients) && listOf(R.id.imgSearch, R.id.rlIdentity, R.id.rlTag, R.id.tvClearTime).map { clients.findViewById<View>(it) }
            .all { onScreen(clients, it) && top(it) < top(clients.findViewById(R.id.recyclerView)) })
        // Picking 老客户 and confirming stores that label on the customer, so the user row's labels
        // become [1].
        clients.findViewById<View>(R.id.tvEdit).performClick()
        click(clients.mEditTagDialog.window!!.decorView, "老客户")
        clients.mEditTagDialog.findViewById<View>(R.id.tvSure).performClick()
        assertTrue(until { user(2).get("labels")?.toString() == "[1]" })

        // The memo popup's add button opens the memo editor.
        clients.findViewById<View>(R.id.stvMemorandum).performClick()
        clients.popupMemoWindow!!.getItemView(R.id.ivAdd)!!.performClick()
        val memo = next(clients, EditMemoAct::class.java)
        memo.findViewById<EditText>(R.id.tvTitle).setText("回访")
        memo.findViewById<EditText>(R.id.etContext).setText("问问坚果口味")
        // The time picker is confirmed with the value it opens on.
        memo.findViewById<View>(R.id.tvTime).performClick()
        click(dialog()!!.window!!.decorView, "确定")
        memo.findViewById<View>(R.id.tvSure).performClick()
        // Saving closes the editor, and the customer's memo count shows 1.
        assertTrue(until { memo.isFinishing && "1" in texts(clients) })
        clients.findViewById<View>(R.id.stvMemorandum).performClick()
        // Reopened, the memo popup lists the new memo by its title.
        assertTrue(until { "回访" in texts(clients.popupMemoWindow!!.getItemView(R.id.rv)!!) })
        assertTrue("老客户" in texts(clients))
        // 时间筛选 keeps the customers registered in the month picked; a month with none shows the empty view
        pickMonth(clients, 2025, 6)
        assertTrue(until { "阿杰" !in texts(clients) } && "阿青" in texts(clients) && "202506" in texts(clients))
        // The second month keeps only the copied customer.
        pickMonth(clients, 2025, 9)
        assertTrue(until { "阿青" !in texts(clients) } && "阿杰" in texts(clients))
        // A month in which no one registered hides every row and shows the empty view.
        pickMonth(clients, 2024, 12)
        assertTrue(until { "阿杰" !in texts(clients) } && clients.emptyView!!.isShown)
    }

    /** a price that is blank or no number (the product pages' member and market prices) counts as no positive price. */
    @Test
    fun blankPriceIsNoPositiveValue() {
        // A blank string and a dash both count as no positive value.
        assertFalse(" ".hasPositiveValue() || "--".hasPositiveValue())
        // Positive means above zero: 0.01 counts and 0.00 does not.
        assertTrue("0.01".hasPositiveValue() && !"0.00".hasPositiveValue())
    }

    /** a product collected on its page is listed with its collectors, then cancelled in edit mode; footprints list the visit. */
    @Test
    fun collectedProductIsListedAndCancelled() {
        // Signs in as user 1.
        signIn()
        // Product 2 is collected beforehand, so after product 1 is collected and cancelled one
        // collected product remains.
        MineRoutes.collected(user(1)).add(2)
        val detail = start(NewProductDetailActivity::class.java,
            Intent(app, NewProductDetailActivity::class.java).putExtra(NewProductDetailActivity.EXTRA_ID, 1L))
        check(until { find(detail.window.decorView, "每日坚果礼盒") != null })
        // Collects product 1 from its page.
        detail.findViewById<View>(R.id.tvProductCollect).performClick()
        CollectionActivity.open(detail, 0)
        val list = next(detail, CollectionActivity::class.java)
        assertTrue(until { "每日坚果礼盒" in texts(list) })
        // The row shows how many users collected the product.
        assertTrue("1人已收藏" in texts(list))
        // The row holding the pre-collected product must be fully visible.
        val row = find(list.window.decorView, "蜜汁猪肉脯")!!.parent as View
        assertTrue(Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height })
        // The cancel button is hidden until 管理 turns on edit mode.
        assertTrue("取消收藏" !in texts(list))
        click(list.window.decorView, "管理")
        click(list.window.decorView, "每日坚果礼盒")
        click(list.window.decorView, "取消收藏")
        assertTrue(until { "每日坚果礼盒" !in texts(list) })
        // Only the pre-collected product is left in user 1's collection.
        assertEquals(1, user(1).getAsJsonArray("collected_goods").size())
        // The product page visit shows up among the footprints.
        val visits = start(VisitLogActivity::class.java)
        assertTrue(until { texts(visits).containsAll(listOf("每日坚果礼盒", "高山云雾绿茶")) })
    }
}
