package com.lorlara.srxsc.build

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.OrderListTabAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The build's pipeline end to end: aapt's R and resources, the AAR classes, and an app class inflating its layout. */
@RunWith(RobolectricTestRunner::class)
class LayoutPipelineTest {
    @Test
    fun orderTabsInflateTheirLayoutAndMarkTheSelectedTab() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = OrderListTabAdapter().apply { setList(listOf("全部", "待付款")); selectedPosition = 1 }
        list.adapter = adapter
        activity.setContentView(list)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val second = list.getChildAt(1)
        assertEquals("待付款", second.findViewById<TextView>(R.id.tvOrderListTab).text)
        assertTrue(second.isSelected)
    }
}
