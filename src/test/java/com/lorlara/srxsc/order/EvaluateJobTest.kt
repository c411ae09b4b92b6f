/*
 * Rates orders through the evaluate screen and follows the comment to the product's two comment
 * lists, checks the picture grid's limits, and plays a comment's video. rate() takes every test
 * through the same sequence: open the screen for an order and its goods, wait for it to load, give
 * five stars, type the text, run the caller's picture step, then confirm. Pictures come back as
 * the picker's result, a ClipData of files written to the cache directory. Lists are measured and
 * laid out by hand, because a RecyclerView has view holders only for items it has laid out.
 */
package com.lorlara.srxsc.order

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.server.i
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.adapter.order.UploadImageAdapter
import com.lorlara.srxsc.entity.order.UploadUIEntity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ProductCommentActivity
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
import java.io.File

/** a comment written on a received order shows on that product's comments; an order not yet received cannot be rated; a comment's video plays. */
class EvaluateJobTest : AppTest() {

    /**
     * Measures and lays out at a fixed 10000 by 300 size so the items are bound;
     * findViewHolderForAdapterPosition returns null for an item that was not laid out.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 10000, 300)
    }

    /**
     * Opens the evaluate screen for this order and order goods, rates and submits it, and returns
     * the screen; pictures runs after the text is typed and before the confirm.
     */
    private fun rate(orderId: Long, orderGoodsId: Long, text: String, pictures: (NewOrderEvaluateActivity) -> Unit = {}): NewOrderEvaluateActivity {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NewOrderEvaluateActivity.open(from, orderId, orderGoodsId)
        val page = start(NewOrderEvaluateActivity::class.java, shadowOf(from).nextStartedActivity)
        // The product name is set only once the order goods have loaded.
        assertTrue(until { page.findViewById<TextView>(R.id.tvProductName).text.isNotEmpty() })
        // The pictures grid starts with its add tile
        assertEquals(listOf("添加图片"), texts(page.findViewById<RecyclerView>(R.id.rvEvaluate)))
        // Adapter position 4 is the fifth star, clicked in both the product and the service rows.
        for (id in listOf(R.id.recyclerProductStar, R.id.recyclerServerStar)) {
            page.findViewById<RecyclerView>(id).laidOut().findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        }
        // The edit field is tapped open before its text is set.
        page.findViewById<TextView>(R.id.tvCommentEdit).performClick()
        page.findViewById<EditText>(R.id.etEvaluate).setText(text)
        pictures(page)
        page.findViewById<TextView>(R.id.tvOrderEvaluateConfirm).performClick()
        // Lets the submit finish before the caller looks at the store.
        idle()
        return page
    }

    /**
     * The contents of the stored comments on this goods id.
     */
    private fun comments(goodsId: Int) = server.store.list("comments").filter { it.i("goods_id") == goodsId }.map { it.s("content") }

    @Test
    fun commentOnReceivedOrderShowsOnTheProduct() {
        // Signs in as the default user.
        signIn()
        // Two pictures picked, the second taken back with its ✕
        rate(4, 401, "面霜很滋润") { page ->
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // The camera tile opens the upload popup.
            page.findViewById<View>(R.id.llCamera).performClick()
            // The popup's upload entry starts the picker for a result.
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvUploadImage).performClick()
            // Two small files in the cache directory, each given as a file URI.
            val photos = listOf("a", "b").map { Uri.fromFile(File(app.cacheDir, "$it.jpg").apply { writeBytes(ByteArray(64)) }) }
            // Answers the picker with both URIs in one ClipData, as a multiple choice would.
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().apply { clipData = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) } })
            // Adapter position 1 is the second picture; its delete mark takes it off the grid.
            page.findViewById<RecyclerView>(R.id.rvEvaluate).laidOut().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivDelete).performClick()
        }
        // The product page's 查看全部评价 lists each comment with its writer, spec and rank; its 更多 opens the newer list
        val product = start(NewProductDetailActivity::class.java, Intent(app, NewProductDetailActivity::class.java).putExtra(NewProductDetailActivity.EXTRA_ID, 4L))
        // The more button shows only once the product's comments have loaded.
        val more = product.findViewById<View>(R.id.tvProductCommentMore)
        assertTrue(until { more.isShown })
        more.performClick()
        val all = next(product, ProductCommentActivity::class.java).supportFragmentManager
        // f0 is the tag ViewPager2's FragmentStateAdapter gives the first page's fragment; the
        // wait ends once that page lists a comment from the store.
        assertTrue(until { all.findFragmentByTag("f0")?.view?.let { "补水效果很好" in texts(it) } == true })
        val list = all.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rvCoupon)
        // Finds the row holding the comment just written.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "面霜很滋润" in texts(it) }
        // The row shows the writer, the spec bought and the rank.
        assertTrue(texts(row).containsAll(listOf("小林", "容量:50ml", "好评")))
        // tvMore opens the second comment list.
        product.findViewById<View>(R.id.tvMore).performClick()
        val comments = next(product, NewProductCommentActivity::class.java)
        assertTrue(until { texts(comments).contains("面霜很滋润") })
        val rows = comments.findViewById<RecyclerView>(R.id.rvCoupon)
        // The filter tabs stand above the comments
        assertTrue(top(comments.findViewById(R.id.tvGood)) < top(rows))
        val mine = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "面霜很滋润" in texts(it) }
        // Only one picture was kept, so the comment shows one.
        assertEquals(1, mine.findViewById<RecyclerView>(R.id.rvComment02).childCount)
        val withVideo = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "补水效果很好" in texts(it) }
        // The comment's text stands above its pictures
        assertTrue(find(withVideo, "补水效果很好")!!.top < withVideo.findViewById<View>(R.id.relShowImage).top)
        // The first media item opens the video screen.
        withVideo.findViewById<RecyclerView>(R.id.rvComment02).getChildAt(0).performClick()
        // ShadowMediaPlayer can only prepare a source whose media info was registered, here with a
        // 1000 ms duration, before the video screen is created by next.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("comment1.mp4"), ShadowMediaPlayer.MediaInfo(1000, 0))
        // The video screen receives the comment's video as its videoUrl extra.
        assertEquals("comment1.mp4", next(comments, PlayVideoAct::class.java).intent.getStringExtra("videoUrl"))
    }

    @Test
    fun picturesPickedInTwoRoundsLeaveOneSlot() {
        // Signs in as the default user.
        signIn()
        // Order 3 is rated here only to reach its picture grid.
        rate(3, 301, "还没收到") { page ->
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Lays the grid out 1000 by 3000 so all its cells, up to the ninth, have view holders.
            val tile = { i: Int -> page.findViewById<RecyclerView>(R.id.rvEvaluate).run {
                measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1000, 3000)
                findViewHolderForAdapterPosition(i)!!.itemView
            } }
            // Four pictures, then four more from the add tile: the picker then offers the one slot left of nine
            for ((round, from) in listOf({ page.findViewById<View>(R.id.llCamera) }, { tile(4) }).withIndex()) {
                from().performClick()
                shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvUploadImage).performClick()
                // File names carry the round, so the second four are new files.
                val photos = (0 until 4).map { Uri.fromFile(File(app.cacheDir, "$round$it.jpg").apply { writeBytes(ByteArray(64)) }) }
                shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                    Intent().apply { clipData = ClipData.newRawUri("", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } } })
            }
            // With eight pictures at positions 0 to 7, the add tile is at position 8.
            tile(8).performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvUploadImage).performClick()
            // One slot of nine is left, so the picker is started without allowing multiple choice.
            assertEquals(false, shadowOf(page).nextStartedActivityForResult.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
        }
    }

    @Test // the older rating screen's picture grid, handed a second list, is told of it
    fun uploadGridIsToldOfEachNewPictureList() {
        // A grid allowing up to 9 pictures.
        val grid = UploadImageAdapter(9)
        var told = 0
        grid.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Counts every full-change notice the adapter sends.
            override fun onChanged() { told++ }
        })
        grid.setNewData(mutableListOf(UploadUIEntity("a.jpg")))
        val first = told
        grid.setNewData(mutableListOf(UploadUIEntity("a.jpg"), UploadUIEntity("b.jpg")))
        // Handing over a second list must notify the observer again.
        assertTrue(told > first)
        // Two pictures plus the add cell make 3 items.
        assertEquals(3, grid.itemCount)
    }

    @Test
    fun orderNotYetReceivedCannotBeRated() {
        // Signs in as the default user.
        signIn()
        rate(3, 301, "还没收到")
        // Rating order 3 stores no comment on goods 2.
        assertEquals(emptyList<String>(), comments(2))
    }
}
