package com.lorlara.srxsc.buy

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.server.a
import com.lorlara.server.i
import com.lorlara.server.s
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.CouponEntity
import com.lorlara.srxsc.popup.OrderCouponPopupWindow
import com.lorlara.srxsc.ui.mine.MyBalanceActivity
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupPayAct
import com.lorlara.srxsc.v2.ui.act.group_buy.TheOrderDetailsAct
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

class CheckoutTest : BuyTest() {

    private val user get() = server.store.find("users", 1)!!

    private fun payFromBalance(password: String) = checkout().also { preview ->
        preview.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        password.forEach { click(preview.payPasswordPopupWindow.contentView, it.toString()) }
        idle()
    }

    @Test
    fun twoCartItemsPaidFromBalance() {
        signIn()
        user.addProperty("commission", "500.00")
        val preview = payFromBalance("123456")
        check(until { orders().isNotEmpty() && orders().all { it.i("status") == 1 } })
        // 2 × 19.90 + 88.00 less the claimed 满99减10 coupon
        assertEquals("382.20", user.s("commission"))
        assertTrue(server.store.list("carts").isEmpty())
        next(preview, PaySuccessActivity::class.java)
        // 订单详情 of the order that took the coupon: its saving, the pay type chosen and the time of payment
        val paid = orders().first { it.s("pay_amount") != it.s("total_amount") }
        NewOrderDetailActivity.open(preview, paid.i("id").toLong())
        val detail = next(preview, NewOrderDetailActivity::class.java)
        check(until { "佣金支付" in texts(detail) })
        assertEquals("- ¥10.00", detail.findViewById<TextView>(R.id.tvOrderDetailCoupon).text.toString())
        assertTrue(paid.s("pay_time").isNotEmpty() && detail.findViewById<TextView>(R.id.tvPayTime).text.toString() == paid.s("pay_time"))
        // Paid from commission, the order is not listed in the balance's ledger beside the seeded ones.
        val balance = start(MyBalanceActivity::class.java)
        check(until { texts(balance).any { it.startsWith("订单支付") } })
        assertTrue(orders().none { "订单支付 " + it.s("order_sn") in texts(balance) })
    }

    @Test // 满99减10 chosen in the coupon popup comes off the total, and the address picked before it stays
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chosenCouponAndPickedAddressAreKept() {
        signIn()
        val preview = checkout()
        assertTrue(until { find(preview.window.decorView, "山野茶庄") != null }) // the second shop's goods: the page scrolls
        // The address above the goods; the total and 提交订单 in the bar at the bottom, seen without scrolling
        assertTrue(top(preview.findViewById(R.id.rvOrderAddress)) < top(preview.findViewById(R.id.rvCart)) &&
            onScreen(preview, preview.findViewById(R.id.tvTotalAmount)) && onScreen(preview, preview.findViewById(R.id.btnSubmit)))
        click(preview.window.decorView, "林小明")
        val asked = shadowOf(preview).nextStartedActivityForResult
        val picker = start(NewAddressManagerActivity::class.java, asked.intent)
        check(until { find(picker.window.decorView, "林小红") != null })
        click(picker.window.decorView, "林小红")
        shadowOf(preview).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        check(until { find(preview.window.decorView, "林小红") != null })
        val before = preview.bean
        preview.findViewById<View>(R.id.tvOrderPlatformRoll).performClick()
        val coupons = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerCoupon)
        coupons.measure(0, 0); coupons.layout(0, 0, 1000, 3000)
        (0 until coupons.childCount).map { coupons.getChildAt(it) }.first { find(it, "满99减10") != null }
            .findViewById<View>(R.id.relOrderPlatformRoll).performClick()
        check(until { preview.bean !== before })
        assertEquals("-¥10.00", preview.findViewById<TextView>(R.id.tvPreferentialAmount).text.toString())
        // the two goods' 2 × 19.90 + 88.00, each figure after its caption in one row
        assertEquals("¥127.80", preview.findViewById<TextView>(R.id.tvGoodAllAmount).text.toString())
        assertTrue(listOf("商品价格：" to R.id.tvGoodAllAmount, "运费：" to R.id.tvShippingAmount, "平台优惠：" to R.id.tvPreferentialAmount)
            .all { (caption, id) -> captioned(preview, caption, id) })
        assertTrue(find(preview.window.decorView, "林小红") != null)
    }

    @Test // the order's coupon picker lists a coupon below its no-coupon row, and a tap on it hands that coupon back
    fun orderCouponPickerListsTheCoupon() {
        signIn()
        val preview = checkout()
        val coupon = CouponEntity(id = 3, name = "满99减10", money = "10", condition = 99.0)
        var picked: CouponEntity? = null
        OrderCouponPopupWindow(preview) { _, _, c -> picked = c }.setData(null, listOf(coupon))
            .showPopupWindow(OrderCouponPopupWindow.TYPE_PLATFORM, 0)
        idle(500)
        val rows = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        assertEquals(2, rows.childCount)
        assertTrue(find(rows.getChildAt(1), "满99减10") != null)
        rows.getChildAt(1).performClick()
        assertEquals(coupon, picked)
    }

    @Test
    fun alipayLeavesTheOrderUnpaid() {
        signIn()
        val preview = checkout()
        preview.findViewById<View>(R.id.imgPayZFBClick).performClick()
        preview.findViewById<View>(R.id.btnSubmit).performClick()
        check(until { orders().isNotEmpty() })
        idle()
        assertTrue(orders().all { it.i("status") == 0 })
    }

    @Test // a group order paid from the balance opens its group, short of members, with the invite row
    fun groupOrderPaidFromBalanceShowsItsGroup() {
        signIn()
        user.addProperty("commission", "500.00")
        // As the group goods page opens it for a goods of a single spec: item 0
        val order = start(TheOrderDetailsAct::class.java, Intent(app, TheOrderDetailsAct::class.java).putExtra("goods_id", "3")
            .putExtra("activity_id", "1").putExtra("type", 1).putExtra("item_id", "0").putExtra("goods_num", "1").putExtra("user_address_id", "1"))
        check(until { "高山云雾绿茶" in texts(order) })
        order.findViewById<View>(R.id.stvBtn).performClick()
        val popup = { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView }
        check(until { popup()?.findViewById<View>(R.id.btnPay) != null })
        popup()!!.findViewById<View>(R.id.btnPay).performClick()
        check(until { popup()?.let { find(it, "1") } != null })
        "123456".forEach { click(popup()!!, it.toString()) }
        check(until { shadowOf(order).peekNextStartedActivity() != null })
        val group = next(order, GroupPayAct::class.java)
        assertTrue("支付成功" in texts(group) && top(group.findViewById<View>(R.id.stvBack)) < top(group.findViewById<View>(R.id.tvStatus)))
        assertEquals("暂未成团，快去邀请好友", group.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertEquals("只差2人，赶快来拼团吧", group.findViewById<TextView>(R.id.tvNumber).text.toString())
        val avatars = group.findViewById<RecyclerView>(R.id.recyclerView) // the payer and the add sign, shown
        assertTrue(until { avatars.isShown && avatars.childCount == 2 && (0 until 2).all { avatars.getChildAt(it).findViewById<View>(R.id.ivHeard).height > 0 } })
        assertEquals("432.00", user.s("commission"))
        assertEquals(301, orders().single().a("goods")[0].asJsonObject.i("item_id")) // the goods' one spec
    }

    @Test
    fun wrongPayPasswordIsRefused() {
        signIn()
        user.addProperty("commission", "500.00")
        val preview = payFromBalance("654321")
        assertTrue(orders().isEmpty())
        // the popup's six boxes share one row, left to right, and its entry stands above its number pad
        val pad = preview.payPasswordPopupWindow.contentView
        assertTrue(padLaidOut(pad) { it.width > 0 } && pad.findViewById<View>(R.id.keyboard).width > 0)
        assertEquals("500.00", user.s("commission"))
        // 重新输入 empties the field: the right password then pays
        click(dialog()!!.window!!.decorView, "重新输入")
        "123456".forEach { click(preview.payPasswordPopupWindow.contentView, it.toString()) }
        check(until { orders().isNotEmpty() })
    }

    @Test
    fun balanceBelowTheTotalIsRefused() {
        signIn()
        checkout().findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertTrue(orders().isEmpty())
    }
}
