package com.lorlara.srxsc.order

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.server.i
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.order.OrderRefundUI
import com.lorlara.srxsc.v2.ui.aftersale.NewGoodsReturnActivity
import com.lorlara.srxsc.v2.ui.aftersale.NewOrderRefundSubmitActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J11: a refund asked for a received order's goods is recorded by the shop, waiting for approval. */
class RefundJobTest : AppTest() {

    private fun click(rv: RecyclerView, position: Int) {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun refundRequestIsRecorded() {
        signIn()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewGoodsReturnActivity.open(from, OrderRefundUI(401, 1, "玻尿酸保湿面霜", "", "129.00", "0", "容量:50ml"))
        val types = start(NewGoodsReturnActivity::class.java, shadowOf(from).nextStartedActivity)
        assertTrue(until { types.findViewById<RecyclerView>(R.id.recyclerGR).adapter!!.itemCount == 2 })
        click(types.findViewById(R.id.recyclerGR), 0)
        val submit = next(types, NewOrderRefundSubmitActivity::class.java)
        submit.findViewById<android.view.View>(R.id.viewRefundReason).performClick()
        idle(200)
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.rvSX), 0)
        submit.findViewById<TextView>(R.id.tvRefundSubmit).performClick()
        assertTrue(until { server.store.list("returns").any { it.i("order_goods_id") == 401 && it.i("status") == 0 } })
    }
}
