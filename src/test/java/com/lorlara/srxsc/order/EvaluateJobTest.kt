package com.lorlara.srxsc.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.server.i
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.bigvideoimage.PlayVideoAct
import com.lorlara.srxsc.v2.ui.comment.NewOrderEvaluateActivity
import com.lorlara.srxsc.v2.ui.comment.NewProductCommentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** J12: a comment written on a received order shows on that product's comments; an order not yet received cannot be rated. J38: a comment's video plays. */
class EvaluateJobTest : AppTest() {

    private fun rate(orderId: Long, orderGoodsId: Long, text: String): NewOrderEvaluateActivity {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NewOrderEvaluateActivity.open(from, orderId, orderGoodsId)
        val page = start(NewOrderEvaluateActivity::class.java, shadowOf(from).nextStartedActivity)
        assertTrue(until { page.findViewById<TextView>(R.id.tvProductName).text.isNotEmpty() })
        // The pictures grid starts with its add tile
        assertEquals(listOf("添加图片"), texts(page.findViewById<RecyclerView>(R.id.rvEvaluate)))
        for (id in listOf(R.id.recyclerProductStar, R.id.recyclerServerStar)) {
            val stars = page.findViewById<RecyclerView>(id)
            stars.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            stars.layout(0, 0, 10000, 300)
            stars.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        }
        page.findViewById<TextView>(R.id.tvCommentEdit).performClick()
        page.findViewById<EditText>(R.id.etEvaluate).setText(text)
        page.findViewById<TextView>(R.id.tvOrderEvaluateConfirm).performClick()
        idle()
        return page
    }

    private fun comments(goodsId: Int) = server.store.list("comments").filter { it.i("goods_id") == goodsId }.map { it.s("content") }

    @Test
    fun commentOnReceivedOrderShowsOnTheProduct() {
        signIn()
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        rate(4, 401, "面霜很滋润")
        NewProductCommentActivity.open(from, 4, true)
        val comments = next(from, NewProductCommentActivity::class.java)
        assertTrue(until { texts(comments).contains("面霜很滋润") })
        val rows = comments.findViewById<RecyclerView>(R.id.rvCoupon)
        // The filter tabs stand above the comments
        assertTrue(IntArray(2).also { comments.findViewById<View>(R.id.tvGood).getLocationInWindow(it) }[1] < IntArray(2).also { rows.getLocationInWindow(it) }[1])
        val withVideo = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "补水效果很好" in texts(it) }
        // The comment's text stands above its pictures
        assertTrue(find(withVideo, "补水效果很好")!!.top < withVideo.findViewById<View>(R.id.relShowImage).top)
        withVideo.findViewById<RecyclerView>(R.id.rvComment02).getChildAt(0).performClick()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("comment1.mp4"), ShadowMediaPlayer.MediaInfo(1000, 0))
        assertEquals("comment1.mp4", next(comments, PlayVideoAct::class.java).intent.getStringExtra("videoUrl"))
    }

    @Test
    fun orderNotYetReceivedCannotBeRated() {
        signIn()
        rate(3, 301, "还没收到")
        assertEquals(emptyList<String>(), comments(2))
    }
}
