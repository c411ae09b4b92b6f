/*
 * Runs the stock flow from top-up to shipment under Robolectric, reading server.store after each
 * step. The first test tops up 货款, then adds goods to the 采购单 through their detail pages,
 * including a WeChat share. It then edits and signs the 采购单, ships part of the stock and sends the
 * rest to a customer. The resulting figures on 我的货物 are checked at each stage. Extra purchase
 * goods, stock and deliveries are added to the store before the screens that list them are opened.
 * The paging test removes its deliveries again afterwards.
 */
package com.lorlara.srxsc.mine

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.server.i
import com.lorlara.server.obj
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.v2.ui.act.maker.AgencyCenterAct
import com.lorlara.srxsc.v2.ui.act.maker.CheckToConfirmAct
import com.lorlara.srxsc.v2.ui.act.maker.CommodityDetailsAct
import com.lorlara.srxsc.v2.ui.act.maker.CommodityPurchaseAct
import com.lorlara.srxsc.v2.ui.act.maker.MyGoodsAct
import com.lorlara.srxsc.v2.ui.act.maker.OutboundGoodsAct
import com.lorlara.srxsc.v2.ui.act.maker.PaymentOfThePaymentAct
import com.lorlara.srxsc.v2.ui.act.maker.PurchaseNoteAct
import com.lorlara.srxsc.v2.ui.act.maker.RechargeAct
import com.lorlara.srxsc.v2.ui.act.maker.ShipmentListAct
import com.lorlara.srxsc.v2.ui.act.maker.TheShippingDetailsAct
import com.lorlara.srxsc.v2.ui.act.maker.UnshippedListAct
import com.lorlara.srxsc.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

class PurchaseStockTest : AppTest() {

    /** 货款 topped up from the balance (WeChat leaves its top-up unpaid) buys two goods into the stock; 我的货物's
     *  figures follow; part of the stock is shipped (its 出货单 and detail read back), part sent to a customer. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun goodsBoughtIntoStockAreShipped() {
        signIn()
        // The record is fetched once and read after later steps, so those assertions rely on the
        // store changing this same object.
        val user = server.store.find("users", 1)!!
        val centre = start(AgencyCenterAct::class.java)
        click(centre.window.decorView, "我的商品")
        val goods = next(centre, MyGoodsAct::class.java)
        assertTrue(until { "浙江省杭州市西湖区文三路100号" in texts(goods) })
        goods.findViewById<View>(R.id.stvLoan).performClick()
        val loan = next(goods, PaymentOfThePaymentAct::class.java)
        loan.findViewById<View>(R.id.tvRecharge).performClick()
        val recharge = next(loan, RechargeAct::class.java)
        recharge.findViewById<EditText>(R.id.etPrice).setText("500")
        recharge.findViewById<View>(R.id.tvPay).performClick()
        // The top-up with the default method must close its screen and set money to 500.00.
        assertTrue(until { recharge.isFinishing } && user.s("money") == "500.00")
        loan.findViewById<View>(R.id.tvRecharge).performClick()
        val wechat = next(loan, RechargeAct::class.java)
        wechat.findViewById<RadioButton>(R.id.rbB).isChecked = true
        wechat.findViewById<EditText>(R.id.etPrice).setText("300")
        wechat.findViewById<View>(R.id.tvPay).performClick()
        assertTrue(until { server.store.list("goods_payments").size == 2 })
        idle()
        // Two 货款 payments exist: the first one paid, with status 1, and the WeChat one with status
        // 0; money stays at 500.00.
        assertEquals(listOf(1, 0), server.store.list("goods_payments").map { it.i("status") })
        assertEquals("500.00", user.s("money"))
        val loanAgain = start(PaymentOfThePaymentAct::class.java)
        assertTrue(until { "¥500元" in texts(loanAgain) })
        click(loanAgain.window.decorView, "充值")
        // The 充值 tab lists both top-ups, including the 300 that is still unpaid.
        assertTrue(until { texts(loanAgain).containsAll(listOf("+500.00元", "+300.00元")) })

        // 去采购: two 坚果, one 绿茶, one 炒锅 and one 茶壶 into the 采购单; 搜索 "茶" shows the teas alone, none ticked; 茶壶 ticked and
        // 删除d (no line stays ticked, the total back at 0), then 绿茶 and 坚果 ticked (合计 and its buttons on screen), 寄存
        server.store.add("purchase_goods", obj("goods_name" to "麦饭石炒锅（采购装）", "image" to "", "price" to "50.00", "scribing_price" to "80.00", "stock" to 50, "sales_sum" to 0, "intro" to "", "content" to ""))
        server.store.add("purchase_goods", obj("goods_name" to "紫砂茶壶（采购装）", "image" to "", "price" to "30.00", "scribing_price" to "50.00", "stock" to 50, "sales_sum" to 0, "intro" to "", "content" to ""))
        // Both extra goods are already in the store when the purchase screen opens, so they are
        // listed with the rest.
        goods.findViewById<View>(R.id.stvUse).performClick()
        val buy = next(goods, CommodityPurchaseAct::class.java)
        // Each pair names a product and the quantity wanted; the dialog's + is pressed n−1 times,
        // so 坚果 with n = 2 gets one press.
        listOf("每日坚果礼盒（采购装）" to 2, "高山云雾绿茶（采购装）" to 1, "麦饭石炒锅（采购装）" to 1, "紫砂茶壶（采购装）" to 1).forEach { (name, n) ->
            click(buy.window.decorView, name)
            val detail = next(buy, CommodityDetailsAct::class.java)
            assertTrue(until { name in texts(detail) })
            if (name == "每日坚果礼盒（采购装）") {
                // 分享 → 微信好友 reaches the WeChat stand-in with the goods' address, the share title the main screen keeps from the config, and its name
                start(MainActivity::class.java)
                click(detail.window.decorView, "分享")
                // share captures the message the click sends, whose link, title and description
                // are compared after WXEntryActivity opens.
                val sent = share { click(shadowOf(app).latestPopupWindow.contentView, "微信好友") }.message
                next(detail, WXEntryActivity::class.java)
                assertEquals(listOf("https://share.example/purchase?goods_id=1", "好物分享", name), listOf((sent.mediaObject as WXWebpageObject).webpageUrl, sent.title, sent.description))
            }
            click(detail.window.decorView, "加入采购")
            repeat(n - 1) { click(dialog()!!.window!!.decorView, "+") }
            click(dialog()!!.window!!.decorView, "确定")
            assertTrue(until { ShadowToast.getTextOfLatestToast() == "加入成功！" })
        }
        buy.findViewById<View>(R.id.tvServer).performClick()
        val note = next(buy, PurchaseNoteAct::class.java)
        assertTrue(until { "紫砂茶壶（采购装）" in texts(note) })
        val search = { word: String -> note.findViewById<EditText>(R.id.etSearch).setText(word); note.findViewById<View>(R.id.tvSearch).performClick() }
        // A tick goes through the adapter position and idles afterwards, so the next assertion
        // sees the updated total; the !! fails if the row has not been laid out.
        val tick = { row: Int -> note.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.ivSelected).performClick(); idle() }
        // Rows run newest first (茶壶, 炒锅, 绿茶, 坚果), so row 2 is 绿茶; the search that follows must
        // show 已选总数:0, meaning searching drops the tick.
        tick(2)
        search("茶")
        assertTrue(until { texts(note).filter { "采购装" in it } == listOf("紫砂茶壶（采购装）", "高山云雾绿茶（采购装）") && "已选总数:0" in texts(note) })
        search("")
        assertTrue(until { "麦饭石炒锅（采购装）" in texts(note) })
        // Row 0 is 茶壶, the one deleted; the total must fall back to 0.
        tick(0)
        note.findViewById<View>(R.id.stvDel).performClick()
        assertTrue(until { "紫砂茶壶（采购装）" !in texts(note) } && texts(note).containsAll(listOf("已选总数:0", "¥0.0")))
        // After the delete, rows 1 and 2 are 绿茶 and 坚果: two lines ticked, totalling ¥160.0.
        tick(1)
        tick(2)
        assertTrue(until { texts(note).containsAll(listOf("已选总数:2", "¥160.0")) })
        assertTrue(listOf(R.id.tvSumPrice, R.id.stvDel, R.id.tvSure).all { onScreen(note, note.findViewById(it)) })
        note.findViewById<View>(R.id.tvSure).performClick()
        val confirm = next(note, CheckToConfirmAct::class.java)
        confirm.findViewById<CheckBox>(R.id.ck).isChecked = true
        confirm.findViewById<View>(R.id.stvSure).performClick()
        // Signing must show the toast and close both the confirm screen and the 采购单.
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "签署成功！" && confirm.isFinishing && note.isFinishing })
        val stock = start(MyGoodsAct::class.java)
        // 340 is the 500 top-up less the 160 spent; 3 is two 坚果 and one 绿茶 in stock, with nothing
        // shipped or sent yet.
        assertTrue(until { texts(stock).take(5) == listOf("我的货物", "340", "3", "0", "0") })

        // 未出货: 出库 with nothing chosen is refused; one 坚果 and the 绿茶 go out, the other 坚果 to a customer
        stock.findViewById<View>(R.id.llA).performClick()
        val unshipped = next(stock, UnshippedListAct::class.java)
        assertTrue(until { "高山云雾绿茶（采购装）" in texts(unshipped) })
        unshipped.findViewById<View>(R.id.stvOutbound).performClick()
        // 出库 with nothing ticked must be refused with a toast, and no screen opens.
        assertEquals("请选择商品！", ShadowToast.getTextOfLatestToast())
        unshipped.findViewById<View>(R.id.cbCheckAll).performClick()
        idle()
        unshipped.findViewById<View>(R.id.stvOutbound).performClick()
        val out = next(unshipped, OutboundGoodsAct::class.java)
        assertTrue(until { "林小明(13800000001)" in texts(out) })
        val rows = out.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "每日坚果礼盒（采购装）" in texts(it) }.findViewById<EditText>(R.id.etGoodsNum).setText("1")
        out.findViewById<View>(R.id.tvSure).performClick()
        // A dialog appearing is taken as the sign that the shipment was submitted.
        assertTrue(until { dialog() != null })
        val list = start(ShipmentListAct::class.java)
        // The shipment counts two units: one 坚果 and one 绿茶.
        assertTrue(until { texts(list).containsAll(listOf("单号：SF1000001", "数量：2", "属性：商品出库")) })
        list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val shipped = next(list, TheShippingDetailsAct::class.java)
        assertTrue(until { texts(shipped).containsAll(listOf("收货联系人：林小明", "物流单号：SF1000001", "每日坚果礼盒（采购装）", "数量：1", "高山云雾绿茶（采购装）")) })

        val left = start(UnshippedListAct::class.java)
        // One 坚果 is left unshipped.
        assertTrue(until { "剩余：1" in texts(left) })
        left.findViewById<View>(R.id.cbCheckAll).performClick()
        idle()
        left.findViewById<View>(R.id.stvSendItTo).performClick()
        val send = next(left, OutboundGoodsAct::class.java)
        assertTrue(until { "寄给客户" in texts(send) && "林小明(13800000001)" in texts(send) })
        send.findViewById<View>(R.id.tvSure).performClick()
        // The send to a customer needs this dialog's box ticked before its button takes effect.
        dialog()!!.findViewById<CheckBox>(R.id.ck7).isChecked = true
        dialog()!!.findViewById<View>(R.id.tvSure7).performClick()
        assertTrue(until { server.store.list("purchase_deliveries").size == 2 })
        val after = start(MyGoodsAct::class.java)
        // After the send, the figures read 340 with 0 in stock, 2 shipped and 1 sent to the
        // customer.
        assertTrue(until { texts(after).take(5) == listOf("我的货物", "340", "0", "2", "1") && "属性：寄给客户" in texts(after) })
    }

    /** 搜索 on 未出货清单, once the list has loaded, shows the matching stock alone. */
    @Test
    fun unshippedSearchShowsTheMatchesAlone() {
        signIn("token-13800000002")
        // Gives user 2 one unit each of goods 1 and 2, so the list loads both before the search.
        listOf(1, 2).forEach { server.store.add("purchase_stock", obj("user_id" to 2, "goods_id" to it, "surplus" to 1)) }
        val left = start(UnshippedListAct::class.java)
        assertTrue(until { "每日坚果礼盒（采购装）" in texts(left) })
        left.findViewById<EditText>(R.id.et_search).setText("茶")
        left.findViewById<View>(R.id.tvSearch).performClick()
        assertTrue(until { texts(left).filter { "采购装" in it } == listOf("高山云雾绿茶（采购装）") })
    }

    /** 出货单列表 scrolled to the end of its first ten shipments loads the older ones. */
    @Test
    fun shipmentListLoadsTheNextPage() {
        signIn("token-13800000002")
        // Eleven deliveries, SF9000 to SF9010, exceed the first page of ten, so SF9000 shows only
        // after the next page loads.
        val added = List(11) {
            server.store.add("purchase_deliveries", obj("user_id" to 2, "is_self" to 1, "consignee" to "阿青", "express_sn" to "SF${9000 + it}",
                "create_time" to "2026-01-01 10:00:00", "goods" to listOf(mapOf("goods_id" to 1, "goods_num" to 1))))
        }
        try {
            val list = start(ShipmentListAct::class.java)
            val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
            // Each poll scrolls to the current last item, so the scroll follows the adapter as it
            // grows and keeps triggering the next page until SF9000 appears.
            assertTrue(until { rows.scrollToPosition(rows.adapter!!.itemCount - 1); "单号：SF9000" in texts(list) })
        } finally {
            // Removes the added rows even when the assertion fails, so later tests do not see
            // them.
            added.forEach { server.store.remove("purchase_deliveries", it) }
        }
    }
}
