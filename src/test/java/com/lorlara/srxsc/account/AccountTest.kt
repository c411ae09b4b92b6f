/*
 * Drives the login, registration, account-safety, certification and settings screens under
 * Robolectric against the backend started in AppTest, and checks both what the screens show and
 * what the server's store holds afterwards. Short private helpers tap, type and read views and
 * read the newest toast. Others read the code the server stored for a mobile and a user record, so
 * a test can type the real code it was sent or change a user before the next step. The server
 * starts once for the class, and several tests edit its store, for example by removing "captchas"
 * or changing user 2's mobile or pay password.
 */
package com.lorlara.srxsc.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.server.o
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.LoginUpData
import com.lorlara.srxsc.entity.login.UserInfo
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.login.BindMobileActivity
import com.lorlara.srxsc.ui.login.LoginActivity
import com.lorlara.srxsc.ui.mine.AccountSafeActivity
import com.lorlara.srxsc.ui.mine.ChangeMobileActivity
import com.lorlara.srxsc.ui.mine.ModifyPasswordActivity
import com.lorlara.srxsc.ui.mine.SettingActivity
import com.lorlara.srxsc.ui.mine.UserInfoActivity
import com.lorlara.srxsc.ui.web.WebViewActivity
import com.lorlara.srxsc.utils.manager.getUserInfo
import com.lorlara.srxsc.utils.manager.saveUserInfo
import com.lorlara.srxsc.v2.ui.act.PromoteInformationAct
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import com.lorlara.srxsc.v2.ui.act.maker.PrecisionPushCenterAtc
import com.lorlara.srxsc.v2.ui.password.AgainPayPasswordActivity
import com.lorlara.srxsc.v2.ui.password.NewModifyPasswordActivity
import com.lorlara.srxsc.v2.ui.password.NewPayPasswordActivity
import com.lorlara.srxsc.v2.ui.password.PayPasswordActivity
import com.lorlara.srxsc.v2.ui.password.VerifyMessageActivity
import com.lorlara.srxsc.v2.ui.password.VerifyPayActivity
import com.lorlara.srxsc.v2.ui.safetycert.NewCertificationActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Log in / register, account safety, certification, settings, against stubs/server/data.json. */
class AccountTest : AppTest() {

    /**
     * Clicks at once without running the looper, so callers wait for the network with until, after
     * or idle.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, s: String) = findViewById<TextView>(id).setText(s)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Prefers the text of a toast whose view is a TextView and otherwise uses the text the shadow
     * recorded. It is null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }
    /**
     * Null until the server has stored a code for this mobile under "captchas". Tests remove that
     * object first so an earlier code cannot end their wait.
     */
    private fun code(mobile: String) = server.store.root.getAsJsonObject("captchas")?.get(mobile)?.asString
    private fun user(id: Int) = server.store.find("users", id)!!
    /**
     * Waits up to until's default 10 s for an activity to be started and ignores the result. next
     * then fails with "started nothing" or with the wrong class's name.
     */
    private fun <T : Activity> after(from: Activity, type: Class<T>): T {
        until { shadowOf(from).peekNextStartedActivity() != null }
        return next(from, type)
    }

    /** Taps the digits on the screen's number pad. */
    private fun Activity.keys(digits: String) {
        // Every child of the pad is cast to TextView, and first throws when no key carries a
        // digit.
        val pad = findViewById<ViewGroup>(R.id.keyboard)
        digits.forEach { d -> (0 until pad.childCount).map(pad::getChildAt).first { (it as TextView).text == d.toString() }.performClick() }
    }

    /**
     * Each of the six boxes must lie within this activity's screen height.
     */
    private fun Activity.padLaidOut() = padLaidOut(window.decorView) { onScreen(this, it) }

    /**
     * Builds a fresh login screen on each call, ticks R.id.ck before filling the fields, and
     * returns without waiting for the answer.
     */
    private fun login(mobile: String, password: String): NewLoginAct = start(NewLoginAct::class.java).apply {
        tap(R.id.ck); type(R.id.etPhone, mobile); type(R.id.etPassword, password); tap(R.id.tvLogin)
    }

    @Test
    fun passwordLoginRefusesWrongPassword() {
        login("13800000001", "654321")
        assertTrue(until { toast() == "账号或密码错误" })
        val act = login("13800000001", "123456")
        // The screen's texts are the failure message, so a miss prints what was shown.
        assertTrue(texts(act).toString(), "微信登录" in texts(act))
        assertTrue(until { AccountManager.getToken() == "token-13800000001" })
        assertEquals(1L, AccountManager.getUserInfo()?.userId)
        assertEquals(MainActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    /** The older login screen tells the other screens of a login only once one succeeds. */
    @Test
    fun oldLoginScreenAnnouncesOnlyASuccess() {
        var posted = 0
        // Counts each LoginUpData posted on the bus while the screen runs; the subscription is
        // disposed at the end.
        val bus = RxBus.toObservable(LoginUpData::class.java).subscribe { posted++ }
        val act = start(LoginActivity::class.java)
        // Ticks the agreement, then switches the screen to account-and-password login.
        act.tap(R.id.tvAgreement); act.tap(R.id.tvLoginAccount)
        act.type(R.id.etAccount, "13800000001"); act.type(R.id.etPassword, "654321"); act.tap(R.id.tvLoginConfirm)
        assertTrue(until { toast() == "账号或密码错误" })
        // The refused attempt posts nothing, and the accepted one below posts exactly once.
        assertEquals(0, posted)
        act.type(R.id.etPassword, "123456"); act.tap(R.id.tvLoginConfirm)
        assertTrue(until { AccountManager.getToken() == "token-13800000001" })
        assertEquals(1, posted)
        bus.dispose()
    }

    @Test
    fun smsLoginAndRegister() {
        // Clears codes left by earlier tests so the wait below ends only on this request's code.
        server.store.root.remove("captchas")
        val act = start(NewLoginAct::class.java)
        act.tap(R.id.ck); act.tap(R.id.tvPhone); act.type(R.id.etPhone, "13800000002"); act.tap(R.id.tvCode)
        assertTrue(until { code("13800000002") != null })
        // A code other than the one sent must be refused with 验证码错误.
        act.type(R.id.etCode, "000000"); act.tap(R.id.tvLogin)
        assertTrue(until { toast() == "验证码错误" })
        idle(1000)
        act.type(R.id.etCode, code("13800000002")!!); act.tap(R.id.tvLogin)
        assertTrue(until { AccountManager.getToken() == "token-13800000002" })

        // A second fresh screen in register mode; 13800000001 already exists, so the server
        // refuses it.
        val reg = start(NewLoginAct::class.java)
        reg.tap(R.id.ck); reg.tap(R.id.tvRegister); reg.type(R.id.etPhone, "13800000001")
        reg.type(R.id.etPassword, "abc123"); reg.type(R.id.etPasswordAgain, "abc123"); reg.tap(R.id.tvLogin)
        assertTrue(until { toast() == "该手机号已注册" })
        idle(1000)
        // User 1 gets commission and agent status and level here, while the checks below expect 0
        // and 0 stars. The pages must therefore show the newly registered account, not user 1.
        user(1).apply { addProperty("commission", "12.00") }.o("agent").apply { addProperty("status", 2); addProperty("level", 1) }
        // Only the number changes; both password fields keep abc123 from the refused attempt.
        reg.type(R.id.etPhone, "13900000009"); reg.tap(R.id.tvLogin)
        assertTrue(until { AccountManager.getToken() == "token-13900000009" })
        val mine = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 4))
        // zipWithNext pairs each text with the one after it, so the caption must be followed
        // directly by "0".
        assertTrue(until { ("可提现佣金：" to "0") in texts(mine).zipWithNext() })
        val hub = start(PrecisionPushCenterAtc::class.java, Intent(app, PrecisionPushCenterAtc::class.java).putExtra("u_type", "0"))
        assertTrue(until { "星级0星" in texts(hub) })
    }

    /** 我已阅读并同意 on the bind-mobile screen shows whether it is ticked. */
    @Test
    fun bindMobileAgreementShowsItsState() {
        val agree = start(BindMobileActivity::class.java).findViewById<TextView>(R.id.tvLoginAgree)
        // assertNotSame compares identity, so the tick must swap the start drawable's current
        // state drawable, not just change it in place.
        val unticked = agree.compoundDrawablesRelative[0].current
        agree.performClick()
        assertNotSame(unticked, agree.compoundDrawablesRelative[0].current)
    }

    @Test
    fun changedPasswordLogsInNextTime() {
        server.store.root.remove("captchas")
        // Signs in as user 2 and saves that mobile locally, the number the code is sent to.
        signIn("token-13800000002")
        AccountManager.saveUserInfo(UserInfo(mobile = "13800000002"))
        val safe = start(AccountSafeActivity::class.java)
        safe.tap(R.id.viewSettingPassWord)
        val modify = next(safe, NewModifyPasswordActivity::class.java)
        modify.tap(R.id.tvGetCode)
        assertTrue(until { code("13800000002") != null })
        modify.type(R.id.edtCode, code("13800000002")!!); modify.tap(R.id.tvNext)
        // Each step shows its own group; the wait ends when the server has accepted the code.
        assertTrue(until { modify.findViewById<View>(R.id.groupTwo).visibility == View.VISIBLE })
        modify.type(R.id.edtPassword, "abcd12345"); modify.type(R.id.edtNewPassword, "abcd12345"); modify.tap(R.id.tvDefine)
        assertTrue(until { modify.findViewById<View>(R.id.groupThree).visibility == View.VISIBLE })
        modify.tap(R.id.tvRelNewLogin)
        after(modify, NewLoginAct::class.java)
        // Choosing to log in again leaves an empty token.
        assertEquals("", AccountManager.getToken())

        // The old password is now refused and the new one accepted, so the server kept the change.
        login("13800000002", "123456")
        assertTrue(until { toast() == "账号或密码错误" })
        login("13800000002", "abcd12345")
        assertTrue(until { AccountManager.getToken() == "token-13800000002" })
    }

    /** Step two's [field] is not shown until the code sent to the account's number is verified. */
    private fun Activity.verifyOldNumber(field: Int) {
        // Clears codes on each call, since both screens in the test request one for the same
        // number.
        server.store.root.remove("captchas")
        // Before verification only step one's code field is shown and the step-two field is
        // hidden.
        assertTrue(findViewById<View>(R.id.edtCode).isShown && !findViewById<View>(field).isShown)
        tap(R.id.tvGetCode)
        assertTrue(until { code("13800000002") != null })
        type(R.id.edtCode, code("13800000002")!!); tap(R.id.tvNext)
        // The field must also lie within the screen, not just be visible.
        assertTrue(until { findViewById<View>(field).isShown && onScreen(this, findViewById(field)) })
    }

    @Test
    fun changeMobileAndOldPasswordScreenStepByStep() {
        signIn("token-13800000002")
        AccountManager.saveUserInfo(UserInfo(mobile = "13800000002"))
        val modify = start(ModifyPasswordActivity::class.java)
        modify.verifyOldNumber(R.id.edtPassword)
        modify.type(R.id.edtPassword, "abcd12345"); modify.tap(R.id.tvDefine)
        val safe = after(modify, AccountSafeActivity::class.java)
        // The old-password screen saved the new password on the server before returning to account
        // safety.
        assertEquals("abcd12345", user(2).s("password"))
        safe.tap(R.id.viewSettingMobile)
        val change = next(safe, ChangeMobileActivity::class.java)
        change.verifyOldNumber(R.id.edtMobile)
        // Once verified, step one's code field is hidden.
        assertTrue(!change.findViewById<View>(R.id.edtCode).isShown)
        change.type(R.id.edtMobile, "13900000005"); change.tap(R.id.tvGetMobileCode)
        assertTrue(until { code("13900000005") != null })
        change.type(R.id.edtBindCode, code("13900000005")!!); change.tap(R.id.tvSubmit)
        after(change, AccountSafeActivity::class.java)
        assertEquals("13900000005", AccountManager.getUserInfo()?.mobile)
        assertEquals("13900000005", user(2).s("mobile"))
        // Puts user 2's stored number back to 13800000002, the number the other tests in this
        // class send codes to.
        user(2).addProperty("mobile", "13800000002")
    }

    @Test
    fun payPasswordSetThenChecked() {
        signIn()
        val safe = start(AccountSafeActivity::class.java)
        assertTrue("账号安全" in texts(safe.findViewById<View>(R.id.titleSetting)))
        safe.tap(R.id.payPassword)
        val pay = next(safe, PayPasswordActivity::class.java)
        assertTrue("支付密码" in texts(pay.findViewById<View>(R.id.titleSetting)))
        pay.tap(R.id.modifyPassWord)
        val verify = after(pay, VerifyPayActivity::class.java)
        assertTrue(verify.padLaidOut())
        // A wrong password opens a dialog whose text begins 支付密码错误; tvSure closes it before the
        // retry.
        verify.keys("111111")
        assertTrue(until { dialog()?.let { texts(it.window!!.decorView) }?.any { it.startsWith("支付密码错误") } == true })
        dialog()!!.findViewById<View>(R.id.tvSure).performClick()
        verify.keys("123456")
        val first = after(verify, NewPayPasswordActivity::class.java)
        assertTrue("设置支付密码" in texts(first.findViewById<View>(R.id.titleSetting)) && first.padLaidOut())
        // The new password is entered twice, on two screens, and stored only after the second
        // matches.
        first.keys("135792")
        val again = after(first, AgainPayPasswordActivity::class.java)
        assertTrue(again.padLaidOut())
        again.keys("135792")
        assertTrue(until { again.isFinishing })
        assertEquals("135792", user(1).s("pay_password"))

        // A fresh check screen now accepts the new password and moves on to setting one.
        val check = start(VerifyPayActivity::class.java)
        check.keys("135792")
        after(check, NewPayPasswordActivity::class.java)
    }

    @Test
    fun noPayPasswordYetOffersToSetOne() {
        signIn("token-13800000002")
        // An empty stored pay password must make the screen offer to set one rather than verify.
        user(2).addProperty("pay_password", "")
        val pay = start(PayPasswordActivity::class.java)
        pay.tap(R.id.modifyPassWord)
        assertTrue(until { dialog()?.let { texts(it.window!!.decorView) }?.containsAll(listOf("温馨提示", "当前账号未设置支付密码，请先设置支付密码", "取消")) == true })
        click(dialog()!!.window!!.decorView, "设置支付密码")
        assertEquals(VerifyMessageActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
    }

    @Test
    fun certificationFromIdPhotos() {
        signIn()
        // Granted up front so tapping a photo box asks for a picture rather than for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val safe = start(AccountSafeActivity::class.java)
        safe.tap(R.id.viewSettingBind)
        val cert = next(safe, NewCertificationActivity::class.java)
        // Taps a box, takes the intent it started for a result, and answers RESULT_OK with a
        // 64-byte file's Uri.
        fun pick(box: Int, name: String) {
            cert.tap(box)
            val asked = shadowOf(cert).nextStartedActivityForResult
            val photo = File(app.cacheDir, name).apply { writeBytes(ByteArray(64)) }
            shadowOf(cert).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        pick(R.id.relRXImg, "id_face.jpg")
        // The name is filled in from the front photo and the validity dates from the back.
        assertTrue(until { cert.text(R.id.edtRealName) == "林小" })
        pick(R.id.relGHImg, "id_back.jpg")
        assertTrue(until { cert.text(R.id.tvSfzDate) == "2020.01.01-2040.01.01" })
        cert.tap(R.id.tvSubmitCertification)
        assertTrue(until { cert.findViewById<View>(R.id.cslSuccess).visibility == View.VISIBLE })
        assertEquals("110101199001011234", user(1).o("verify").s("id_card"))
    }

    /** validity dates typed by hand, with or without a leading zero, are shown and submitted as yyyy-MM-dd. */
    @Test
    fun typedValidityDatesKeepTwoDigitParts() {
        signIn("token-13800000002")
        val safe = start(AccountSafeActivity::class.java)
        safe.tap(R.id.viewSettingBind)
        val cert = next(safe, NewCertificationActivity::class.java)
        // The date popup's six fields take year, month and day for the start and the end.
        cert.tap(R.id.tvSfzDate)
        assertTrue(until { shadowOf(app).latestPopupWindow?.isShowing == true })
        val popup = shadowOf(app).latestPopupWindow.contentView
        mapOf(R.id.tvStartYear to "2020", R.id.tvStartMonth to "03", R.id.tvStartDay to "5",
            R.id.tvEndYear to "2040", R.id.tvEndMonth to "3", R.id.tvEndDay to "05").forEach { (id, s) -> popup.findViewById<TextView>(id).setText(s) }
        popup.findViewById<View>(R.id.tvSure).performClick()
        // Parts typed as "5" or "3" come back padded to two digits, joined with 至.
        assertEquals("2020-03-05 至 2040-03-05", cert.text(R.id.tvSfzDate))
        cert.type(R.id.edtRealName, "阿青"); cert.type(R.id.tvIDNo, "110101199202022345"); cert.tap(R.id.tvSubmitCertification)
        // Waits until the server has stored a verify object for user 2.
        assertTrue(until { user(2).has("verify") })
        assertEquals("2040-03-05", user(2).o("verify").s("effective_end_date"))
    }

    @Test
    fun profilePagesAndLogout() {
        signIn()
        val settings = start(SettingActivity::class.java)
        assertTrue("设置" in texts(settings.findViewById<View>(R.id.titleSetting)))
        // The cache row shows exactly its caption and the size text in tvSystemCache.
        assertEquals(listOf("清除缓存", settings.text(R.id.tvSystemCache)), texts(settings.findViewById<View>(R.id.viewSystemCache)))
        settings.tap(R.id.tvSystemUserInfo)
        val profile = next(settings, UserInfoActivity::class.java)
        assertTrue(until { profile.text(R.id.tvUserNickname) == "小林" })
        // Typing the nickname alone must reach the server; no save button is tapped.
        profile.type(R.id.tvUserNickname, "林大")
        assertTrue(until { user(1).s("nickname") == "林大" })

        settings.tap(R.id.tvSystemProtocol)
        val web = next(settings, WebViewActivity::class.java)
        // The agreement is loaded with loadDataWithBaseURL, and the loaded data must name 用户服务协议.
        assertTrue(until { shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data?.contains("用户服务协议") == true })

        // Gives any media a 1000 ms duration and no preparation delay, so players on the page can
        // prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val promote = start(PromoteInformationAct::class.java, Intent(app, PromoteInformationAct::class.java).putExtra("title", "关于我们").putExtra("id", 6))
        assertTrue(until { promote.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 })
        // The title must stand above the list, and the list must lie within the screen.
        assertTrue(top(promote.findViewById(R.id.rx_title)) < top(promote.findViewById(R.id.recyclerView)))
        assertTrue(onScreen(promote, promote.findViewById(R.id.recyclerView)))
        // its one row shows the served picture, full width, on screen
        assertTrue(until { promote.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)?.let { onScreen(promote, it) } == true })

        // Logout clears the token and starts MainActivity from the settings screen.
        settings.tap(R.id.tvSystemLogout)
        assertTrue(until { AccountManager.getToken().isEmpty() })
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    /** The area picked on the profile page is sent by the ids of its province, city and district. */
    @Test
    fun pickedAreaIsSentByItsIds() {
        signIn()
        val profile = start(UserInfoActivity::class.java)
        // Waits for the province data, since the area dialog is built from it.
        assertTrue(until { profile.viewModel.provinceUIData != null })
        profile.tap(R.id.tvUserArea)
        // Confirms the dialog's first selection without scrolling, which must be 浙江省杭州市西湖区.
        click(dialog()!!.window!!.decorView, "确定")
        assertEquals("浙江省杭州市西湖区", profile.text(R.id.tvUserArea))
        // The user info keeps the three area ids, not their names.
        assertEquals(listOf("330000", "330100", "330106"), profile.viewModel.userInfo.run { listOf(province_id, city_id, district_id) })
    }
}
