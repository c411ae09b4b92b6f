package com.lorlara.srxsc.mine

import android.view.View
import android.widget.EditText
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.mine.RecommendActivity
import com.lorlara.srxsc.ui.product.MerchantRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MineJobsTest : AppTest() {

    /** J36: a user without a referrer binds one by mobile and then sees him. */
    @Test
    fun bindReferrer() {
        signIn()
        val a = start(RecommendActivity::class.java)
        a.findViewById<View>(R.id.tvAdRecommmendder).performClick()
        idle(300)
        val pop = shadowOf(app).latestPopupWindow.contentView
        pop.findViewById<EditText>(R.id.edtMobile).setText("13800000002")
        pop.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(until { "阿青" in texts(a) })
    }

    /** J35: the form is checked before anything is sent: no licence photo, no application. */
    @Test
    fun merchantFormNeedsPhotos() {
        signIn()
        val a = start(MerchantRegisterActivity::class.java)
        listOf(R.id.etMerchantName to "林小明", R.id.etMerchantAge to "30", R.id.etMerchantMobile to "13800000001",
            R.id.etMerchantReason to "开茶叶店").forEach { (id, v) -> a.findViewById<EditText>(id).setText(v) }
        a.findViewById<View>(R.id.tvMerchantSubmit).performClick()
        idle(300)
        assertEquals(a.getString(R.string.upload_license), ShadowToast.getTextOfLatestToast())
        assertTrue(server.store.list("shop_applications").isEmpty())
    }
}
