package com.lorlara.srxsc.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorlara.server.i
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.v2.ui.aftersale.NewGoodsReturnActivity
import com.lorlara.srxsc.v2.ui.aftersale.NewGoodsReturnDetailActivity
import com.lorlara.srxsc.v2.ui.aftersale.NewOrderRefundSubmitActivity
import com.lorlara.srxsc.v2.ui.aftersale.NewRefundAdapter
import com.lorlara.srxsc.v2.ui.aftersale.NewRefundAfterSaleAct
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** a refund asked from a received order's row is listed under the Mine tab's after-sales, and cancelled from its detail. */
class RefundJobTest : AppTest() {

    /**
     * An UNSPECIFIED measure followed by a 1000 by 9000 layout, so the holder at position exists
     * before it is looked up.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 9000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun status() = server.store.list("returns").singleOrNull { it.i("order_goods_id") == 401 }?.i("status")

    @Test
    fun refundIsListedAndCancelled() {
        signIn()
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 4))
        main.findViewById<View>(R.id.llMyOrderList).performClick()
        val orders = next(main, NewMyOrderListActivity::class.java)
        // Page 0 of the order list holds the five seeded orders, order 4 among them.
        orders.findViewById<ViewPager2>(R.id.vpOrderList).currentItem = 0
        idle(300)
        val rv = orders.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rvOrderList)
        assertTrue(until { (rv.adapter as NewMyOrderListAdapter).data.size == 5 })
        row(rv, (rv.adapter as NewMyOrderListAdapter).data.indexOfFirst { it.id == 4 }).findViewById<View>(R.id.tvOrderListRefund).performClick()
        val types = next(orders, NewGoodsReturnActivity::class.java)
        // Two refund types are offered, and the first row is chosen.
        assertTrue(until { types.findViewById<RecyclerView>(R.id.recyclerGR).adapter!!.itemCount == 2 })
        row(types.findViewById(R.id.recyclerGR), 0).performClick()
        val submit = next(types, NewOrderRefundSubmitActivity::class.java)
        // Without a reason the screen still shows "请选择" and sends nothing.
        submit.findViewById<TextView>(R.id.tvRefundSubmit).performClick()
        idle(500)
        assertTrue("请选择" in texts(submit) && status() == null)
        submit.findViewById<View>(R.id.viewRefundReason).performClick()
        idle(200)
        // The first row of the reason popup supplies a reason; the submit that follows is
        // accepted.
        row(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.rvSX), 0).performClick()
        submit.findViewById<TextView>(R.id.tvRefundSubmit).performClick()
        // The screen closes when its answer arrives (the store changes before): the list opens after its refresh event.
        assertTrue(until { status() == 0 && submit.isFinishing })

        main.findViewById<View>(R.id.llRefund).performClick()
        val list = next(main, NewRefundAfterSaleAct::class.java)
        assertTrue(top(find(list.window.decorView, "退款/售后")!!) < top(list.findViewById(R.id.etSearch)))
        val refunds = list.findViewById<RecyclerView>(R.id.rvOrderList)
        assertTrue(until { (refunds.adapter as NewRefundAdapter).data.size == 1 })
        // While the status is 0, the row's state text begins with 退款中.
        assertTrue(until { texts(row(refunds, 0)).any { it.startsWith("退款中") } })
        row(refunds, 0).performClick()
        val detail = next(list, NewGoodsReturnDetailActivity::class.java)
        assertTrue(until { detail.findViewById<View>(R.id.tvRefundUndo).isShown })
        detail.findViewById<View>(R.id.tvRefundUndo).performClick()
        // Undo sets the status to -2 and closes the detail.
        assertTrue(until { status() == -2 && detail.isFinishing })
        // The same list, without being reopened, updates its row to 已取消.
        assertTrue(until { texts(row(refunds, 0)).any { it.startsWith("已取消") } })
        row(refunds, 0).performClick()
        val closed = next(list, NewGoodsReturnDetailActivity::class.java)
        // The closed refund's detail shows the user_cancel_two string.
        assertTrue(until { closed.getString(R.string.user_cancel_two) in texts(closed) })
    }
}
