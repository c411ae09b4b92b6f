/*
 * Exercises the order screens against the stub server's store. orders() signs in, reaches the
 * order list through the Mine tab's wait-pay entry, and switches to the page that holds the five
 * seeded orders. row, order and tap then turn an order id into a laid-out row and a button press.
 * Results are checked both on screen and as the stored order's status or address. A @Before step
 * restores the seed first, because these tests change statuses and addresses in the shared store
 * and later tests rely on the seeded values.
 */
package com.lorlara.srxsc.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorlara.server.Store
import com.lorlara.server.i
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderListAdapter
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.order.OrderDetailActivity
import com.lorlara.srxsc.ui.order.OrderListActivity
import com.lorlara.srxsc.ui.order.OrderShippingListActivity
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.logistics.NewAddressManagerActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListAdapter
import com.lorlara.srxsc.v2.ui.order.NewWaitOrderPayActivity
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * the Mine tab's orders; an unpaid order cancelled and a shipped one received move on, one not shipped can't be received;
 * an unpaid order's pay page shows its coupon saving and what is left of its half hour; a shipped order's parcels and steps.
 */
class OrderJobTest : AppTest() {

    /**
     * JsonObject.add replaces a member of the same name, so each top-level seed entry overwrites
     * the live one; entries that exist only in the live store are left alone.
     */
    @Before
    fun reseed() = Store.load(File("stubs/server/data.json")).root.entrySet().forEach { server.store.root.add(it.key, it.value) }

    private fun orders(): Pair<NewMyOrderListActivity, RecyclerView> {
        signIn()
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 4))
        main.findViewById<View>(R.id.llWaitPay).performClick()
        val list = next(main, NewMyOrderListActivity::class.java)
        val pager = list.findViewById<ViewPager2>(R.id.vpOrderList)
        // The wait-pay entry opens the list on its second page, position 1.
        assertEquals(1, pager.currentItem)
        // The tab strip is as tall as its tabs: the orders take the screen below it.
        assertTrue(onScreen(list, pager))
        // The title row (◀返回 我的订单 购物车) first, then the search field
        assertTrue("我的订单" in texts(list) && top(list.findViewById<View>(R.id.imgBack)) < top(list.findViewById<View>(R.id.etSearch)))
        // The helper then works from page 0; idle(300) comes before that page's fragment is looked
        // up by tag f0.
        pager.currentItem = 0
        idle(300)
        val rv = list.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rvOrderList)
        // Five orders on page 0 is the seeded count; any other number means the list has not
        // loaded yet.
        assertTrue(until { (rv.adapter as NewMyOrderListAdapter).data.size == 5 })
        return list to rv
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // measure(0, 0) is an UNSPECIFIED spec of size 0 in both directions; the 1000 by 9000
        // layout that follows lays out every row, so any position has a view holder.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 9000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun tap(rv: RecyclerView, orderId: Int, button: Int) {
        order(rv, orderId).findViewById<View>(button).performClick()
        idle(300)
    }

    /**
     * Maps an order id to its adapter position; for an id not in the list, indexOfFirst gives -1,
     * no holder exists, and the !! in row throws.
     */
    private fun order(rv: RecyclerView, id: Int) = row(rv, (rv.adapter as NewMyOrderListAdapter).data.indexOfFirst { it.id == id })

    /**
     * The order's status as stored on the server, not as shown on screen.
     */
    private fun status(id: Int) = server.store.find("orders", id)!!.i("status")

    @Test
    fun cancelAndConfirmMoveOrders() {
        val (_, rv) = orders()
        val unshipped = order(rv, 2)
        // isShown also needs every ancestor visible, so a button inside a hidden parent counts as
        // not shown.
        assertFalse(unshipped.findViewById<View>(R.id.tvOrderListConfirm).isShown || unshipped.findViewById<View>(R.id.tvOrderListShipping).isShown)
        tap(rv, 1, R.id.tvOrderListCancel)
        // Per these checks, cancelling ends at status 4 and receiving, after the popup's confirm,
        // ends at status 3.
        assertTrue(until { status(1) == 4 })
        tap(rv, 3, R.id.tvOrderListConfirm)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvUserNicknameConfirm).performClick()
        assertTrue(until { status(3) == 3 })
    }

    @Test
    fun unpaidOrderShowsItsSavingAndTimeLeft() {
        // Moving create_time ten minutes back, in the store's date format, leaves 30 − 10 = 20
        // minutes of the half hour; the countdown may already read 19, hence 19 or 20 in the
        // regex.
        server.store.find("orders", 1)!!.addProperty("create_time", LocalDateTime.now().minusMinutes(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        val (list, rv) = orders()
        assertTrue(until { order(rv, 1).findViewById<TextView>(R.id.tvRemainingTime).text.matches(Regex("剩00时(19|20)分\\d\\d秒")) })
        tap(rv, 1, R.id.tvOrderListPay)
        val pay = next(list, NewWaitOrderPayActivity::class.java)
        // The coupon saving appears only once the pay page has loaded the order, so it is awaited
        // before the other texts are checked.
        assertTrue(until { "-10元" in texts(pay) })
        assertTrue(texts(pay).containsAll(listOf("够容易自营", "每日坚果礼盒")))
        assertTrue(pay.findViewById<TextView>(R.id.tvEndTimeClose).text.matches(Regex("剩00:(19|20):\\d\\d订单关闭")))
        assertEquals(listOf("订单编号：", "SO202612010001", "复制"), texts(pay.findViewById<View>(R.id.tvCopy).parent as View))
        // the address row opens the picker; the address picked there becomes the order's
        click(pay.window.decorView, "林小明")
        // The address row starts the picker for a result; that same intent starts the picker and
        // is later used to return its answer.
        val asked = shadowOf(pay).nextStartedActivityForResult.intent
        val picker = start(NewAddressManagerActivity::class.java, asked)
        click(picker.window.decorView, "林小红")
        // Hands the picker's result code and intent back to the pay page, as if the picker had
        // finished.
        shadowOf(pay).receiveResult(asked, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(until { "林小红" in texts(pay) && "林小明" !in texts(pay) })
        // The choice must reach the server: order 1 now holds address 2.
        assertEquals(2, server.store.find("orders", 1)!!.i("address_id"))
    }

    /** an unpaid order's detail offers paying, not receiving or reviewing; a shipped one offers receiving. */
    @Test
    fun detailShowsTheButtonsOfItsStatus() {
        val (list, rv) = orders()
        order(rv, 1).performClick()
        val unpaid = next(list, NewOrderDetailActivity::class.java)
        assertTrue(until { "去付款" in texts(unpaid) })
        // the ◀ 订单详情 title row above the countdown
        assertTrue(top(unpaid.findViewById(R.id.imgClose)) < top(unpaid.findViewById(R.id.cdv)))
        // the ⋯ menu's entries stay hidden until ⋯ is tapped, then stand on screen; 购物车 opens the cart and closes the menu
        assertFalse("购物车" in texts(unpaid))
        unpaid.findViewById<View>(R.id.imgOrderRight).performClick()
        idle(100)
        // After the tap, the cart entry must exist and also lie on screen.
        assertTrue(onScreen(unpaid, find(unpaid.window.decorView, "购物车")!!))
        click(unpaid.window.decorView, "购物车")
        // Once tapped, the cart entry leaves the view tree, and the next started activity is the
        // cart.
        assertTrue("购物车" !in texts(unpaid) && shadowOf(unpaid).nextStartedActivity.component!!.className == ShoppingTrolleyAct::class.java.name)
        assertFalse("确认收货" in texts(unpaid) || "评价" in texts(unpaid))
        order(rv, 3).performClick()
        val shipped = next(list, NewOrderDetailActivity::class.java)
        assertTrue(until { "确认收货" in texts(shipped) })
        // its two goods' 2 × 19.90 + 199.00; each figure after its caption, in one row
        assertEquals("¥238.90", shipped.findViewById<TextView>(R.id.tvOrderDetailRealPrice).text.toString())
        assertEquals(listOf("余额支付", "2026-12-03 08:31:40"), listOf(R.id.tvPayType, R.id.tvPayTime).map { shipped.findViewById<TextView>(it).text.toString() })
        // assertTrue's first argument is the caption, so a failure names the caption whose figure
        // is out of place.
        listOf("合计：" to R.id.tvOrderDetailPrice, "运费：" to R.id.tvOrderDetailFreight, "优惠券：" to R.id.tvOrderDetailCoupon,
            "积分抵扣：" to R.id.tvOrderDeductCoupon, "实付款：" to R.id.tvOrderDetailRealPrice, "订单编号：" to R.id.tvOrderSn,
            "创建时间：" to R.id.tvCreateTime, "支付方式：" to R.id.tvPayType, "付款时间：" to R.id.tvPayTime)
            .forEach { (caption, id) -> assertTrue(caption, captioned(shipped, caption, id)) }
    }

    /** an unpaid order paid by WeChat from its detail (the earlier order list's) is handled once: 支付成功 opens once. */
    @Test
    fun wechatPaymentFromTheDetailIsHandledOnce() {
        signIn()
        // The older OrderListActivity is opened with index 2; its orders are found in the fragment
        // tagged f1.
        val lists = Robolectric.buildActivity(OrderListActivity::class.java, Intent(app, OrderListActivity::class.java).putExtra("index", 2)).setup()
        idle(300)
        val rv = lists.get().supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.rvOrderList)
        assertTrue(until { (rv.adapter as OrderListAdapter).data.size == 1 })
        row(rv, 0).performClick()
        val detail = next(lists.get(), OrderDetailActivity::class.java)
        lists.pause().stop() // under the detail, as on a phone
        val pay = detail.findViewById<View>(R.id.tvOrderDetailPay)
        assertTrue(until { pay.isShown })
        pay.performClick()
        // The pay popup is the latest popup window; btnWxPay selects WeChat before btnPay pays.
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.btnWxPay).performClick()
        // The result code is set before btnPay, so the payment that tap starts ends with ERR_OK.
        WXAPIFactory.nextPayErrCode = BaseResp.ErrCode.ERR_OK
        popup.findViewById<View>(R.id.btnPay).performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
        // still take it and start it.
        assertTrue(until { shadowOf(app).peekNextStartedActivity()?.component?.className == WXPayEntryActivity::class.java.name })
        start(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity)
        idle()
        // generateSequence drains every activity started so far; a second PaySuccessActivity, or
        // any other start, would make the list differ, even though both the list and the detail
        // are still alive.
        assertEquals(listOf(PaySuccessActivity::class.java.name), generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList())
    }

    @Test
    fun shippedOrderShowsEachParcelsSteps() {
        val (list, rv) = orders()
        tap(rv, 3, R.id.tvOrderListShipping)
        val parcels = next(list, OrderShippingListActivity::class.java)
        val parcelList = parcels.findViewById<RecyclerView>(R.id.rvList)
        // The shipped order has two parcels; position 1 is the second.
        assertTrue(until { (parcelList.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
        row(parcelList, 1).performClick()
        val track = next(parcels, OrderShippingActivityNew::class.java)
        // A tracking step's text shows that the second parcel's steps have loaded.
        assertTrue(until { texts(track).contains("快件离开上海转运中心") })
        assertTrue("自营" in texts(track))
    }
}
