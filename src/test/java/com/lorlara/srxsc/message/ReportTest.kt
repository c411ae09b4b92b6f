/*
 * Walks the report flow opened from a chat's settings: a reason list, a type list, then a form
 * with text and photos. It checks that exactly one complaint reaches the server store. Each step
 * taps a RecyclerView row or a button and takes the activity that tap started. The form must first
 * refuse an empty submit, then accept a reason plus two picked images.
 */
package com.lorlara.srxsc.message

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.ChatMessageSettingActivity
import com.lorlara.srxsc.v2.ui.jubao.InformActivity
import com.lorlara.srxsc.v2.ui.jubao.InformEvaluateActivity
import com.lorlara.srxsc.v2.ui.jubao.InformTypeActivity
import com.lorlara.srxsc.v2.ui.jubao.JuBaoSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReportTest : AppTest() {

    /**
     * Clicks the item view at an adapter position. The !! fails if that position has no bound view
     * holder, for example when the row is not laid out.
     */
    private fun RecyclerView.clickRow(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun reportFromChatSettingsIsSubmitted() {
        signIn()
        // The settings screen is given the shop's name, image and id extras; shopId 2 names the
        // shop being reported.
        val settings = start(ChatMessageSettingActivity::class.java, Intent(app, ChatMessageSettingActivity::class.java)
            .putExtra("shopName", "山野茶庄").putExtra("shopImg", "").putExtra("shopId", "2"))
        settings.findViewById<View>(R.id.relInform).performClick()
        val inform = next(settings, InformActivity::class.java)
        assertTrue("违法违规" in texts(inform))
        inform.findViewById<RecyclerView>(R.id.recyclerInform).clickRow(0)
        val type = next(inform, InformTypeActivity::class.java)
        // The close icon, the type list and the next button must stand top to bottom in that
        // order.
        assertTrue(top(type.findViewById(R.id.imgClose)) < top(type.findViewById(R.id.recyclerInformType)))
        assertTrue(top(type.findViewById(R.id.recyclerInformType)) < top(type.findViewById(R.id.btnNext)))
        // The type chosen at position 1 is what complaint_title must hold at the end.
        type.findViewById<RecyclerView>(R.id.recyclerInformType).clickRow(1)
        // the chosen type's mark is shown, selected, with a picture
        idle(100)
        val mark = type.findViewById<RecyclerView>(R.id.recyclerInformType).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.tvTypeSelect)
        assertTrue(mark.isSelected && mark.drawable != null && onScreen(type, mark))
        type.findViewById<View>(R.id.btnNext).performClick()
        val evaluate = next(type, InformEvaluateActivity::class.java)

        // Submitting with neither a reason nor a picture must only toast, with nothing sent.
        evaluate.findViewById<View>(R.id.tvOrderEvaluateConfirm).performClick()
        assertEquals("请填写举报原因或上传图片", lastToast())
        evaluate.findViewById<View>(R.id.tvCommentEdit).performClick()
        evaluate.findViewById<EditText>(R.id.etEvaluate).setText("夸大宣传")
        // The storage permission is granted before the photo button is tapped, so that tap goes
        // straight to starting a picker for result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        evaluate.findViewById<View>(R.id.llCamera).performClick()
        // Two small files are written to the cache dir so their file URIs point at real content.
        val photos = listOf("a", "b").map { Uri.fromFile(File(app.cacheDir, "$it.jpg").apply { writeBytes(ByteArray(64)) }) }
        // The picker's result carries both URIs in ClipData, the form multiple selection uses: the
        // first URI starts the clip and the second is added as an item.
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { clipData = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) } })
        evaluate.findViewById<View>(R.id.tvOrderEvaluateConfirm).performClick()
        idle()
        next(evaluate, JuBaoSuccessActivity::class.java)
        // single() fails on zero or on several stored complaints, so exactly one submission must
        // reach the server.
        val report = server.store.list("complaints").single()
        assertEquals("虚假宣传", report.s("complaint_title"))
        assertEquals("夸大宣传", report.s("content"))
        // image_url holds the uploaded addresses joined by commas, so two photos split into two
        // parts.
        assertEquals(2, report.s("image_url").split(",").size)
    }
}
