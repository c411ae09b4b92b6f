/*
 * Tests two jobs reached from the Mine tab: binding a referrer after an invitation, and the
 * merchant application form. The invitation test marks user 1 as invited by user 2 in the server
 * store. It then finds the invitation among Robolectric's shown dialogs by owning activity and
 * text. Both merchant tests start from merchantForm, which signs in and fills every text field, so
 * only the photo steps decide whether an application is stored.
 */
package com.lorlara.srxsc.mine

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.mine.RecommendActivity
import com.lorlara.srxsc.ui.product.MerchantRegisterActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MineJobsTest : AppTest() {

    /** 阿青's invitation shows on the Mine tab until the user binds a referrer from the tab; then he sees him, and no invitation. */
    @Test
    fun bindReferrer() {
        signIn()
        // invite_id 2 points at the inviting user, whose phone number the dialog text must show.
        server.store.find("users", 1)!!.addProperty("invite_id", 2)
        // A dialog counts only if it is showing, belongs to the given activity and carries the
        // invitation text. A dialog left over from the first MainActivity therefore cannot satisfy
        // the check on the second.
        val invited = { m: Activity -> ShadowDialog.getShownDialogs().firstOrNull { d -> d.isShowing && (d.context as ContextWrapper).baseContext === m &&
            "用户（13800000002）邀请您成为他的客户" in texts(d.window!!.decorView) } }
        // EXTRA_INDEX 4 opens MainActivity on the Mine tab. The intent is reused to reopen it
        // after binding.
        val tab = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 4)
        val main = start(MainActivity::class.java, tab)
        assertTrue(until { invited(main) != null })
        // The invitation is closed through its button before the referrer row is tapped.
        invited(main)!!.findViewById<View>(R.id.tvSure9).performClick()
        main.findViewById<View>(R.id.tvReferrer).performClick()
        val recommend = next(main, RecommendActivity::class.java)
        recommend.findViewById<View>(R.id.tvAdRecommmendder).performClick()
        idle(300)
        // The mobile-number popup is read as the latest popup window Robolectric recorded after
        // the wait.
        val pop = shadowOf(app).latestPopupWindow.contentView
        pop.findViewById<EditText>(R.id.edtMobile).setText("13800000002")
        pop.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(until { "阿青" in texts(recommend) })
        // A fresh MainActivity must load the nickname first. The extra idle then lets any late
        // invitation dialog appear before the check that none did.
        val again = start(MainActivity::class.java, tab)
        assertTrue(until { again.findViewById<TextView>(R.id.tvNickName).text.toString() == "小林" })
        idle()
        assertEquals(null, invited(again))
    }

    private fun merchantForm(): MerchantRegisterActivity {
        signIn()
        val form = start(MerchantRegisterActivity::class.java)
        listOf(R.id.etMerchantName to "林小明", R.id.etMerchantAge to "30", R.id.etMerchantMobile to "13800000001",
            R.id.etMerchantReason to "开茶叶店").forEach { (id, v) -> form.findViewById<EditText>(id).setText(v) }
        return form
    }

    /** the three photos are uploaded, then the application is sent with their addresses. */
    @Test
    fun merchantApplicationIsSent() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val form = merchantForm()
        listOf(R.id.ivMerchantLicense, R.id.ivMerchantIdentifyFront, R.id.ivMerchantIdentifyBack).forEach { box ->
            form.findViewById<View>(box).performClick()
            // Each photo box starts an activity for result. Answering it with a file URI attaches
            // that file, and the file names use the view id so the three differ.
            val asked = shadowOf(form).nextStartedActivityForResult
            val photo = File(app.cacheDir, "$box.jpg").apply { writeBytes(ByteArray(64)) }
            shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        form.findViewById<View>(R.id.tvMerchantSubmit).performClick()
        // The form finishing is taken as the sign that the submit went through. The last stored
        // application is then the one just sent.
        assertTrue(until { form.isFinishing })
        val sent = server.store.list("shop_applications").last()
        assertEquals("林小明", sent.s("name"))
        assertTrue(sent.s("card_back_img").isNotEmpty())
    }

    /** the form is checked before anything is sent: no licence photo, no application. */
    @Test
    fun merchantFormNeedsPhotos() {
        val form = merchantForm()
        // The count is taken before submitting, so the check holds whatever the store already
        // held.
        val sent = server.store.list("shop_applications").size
        form.findViewById<View>(R.id.tvMerchantSubmit).performClick()
        idle(300)
        // The toast must be the upload-licence string, the first photo the form requires.
        assertEquals(form.getString(R.string.upload_license), ShadowToast.getTextOfLatestToast())
        assertEquals(sent, server.store.list("shop_applications").size)
    }
}
