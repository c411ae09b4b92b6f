package com.lorlara.srxsc

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.server.BackendServer
import com.lorlara.srxsc.base.CustomApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * Base of the job tests: the backend stand-in runs on this machine for each test class, each on the port of the one
 * before (the app's services keep the address they were first built with), and the app (its Application
 * reads srxsc.server) talks to it. Helpers start screens, let the main looper and the network threads run, and read
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer.start(System.getProperty("srxsc.server")?.let { java.net.URI(it).port } ?: 0)
            System.setProperty("srxsc.server", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Signs in as a user of stubs/server/data.json, as a login would leave it. */
    fun signIn(token: String = "token-13800000001") = AccountManager.saveToken(token)

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** Runs the main looper for [ms] while the request threads answer. */
    fun idle(ms: Long = 1500) = repeat((ms / 50).toInt()) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Runs until [done] holds, at most [ms]. */
    fun until(ms: Long = 10000, done: () -> Boolean): Boolean {
        repeat((ms / 50).toInt()) { if (done()) return true; idle(50) }
        return done()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The activity that [from] started last, built and run. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        check(intent.component!!.className == type.name) { "started ${intent.component!!.className}" }
        return start(type, intent)
    }

    /** Every shown text under [v]. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** [v] has a size and lies within the screen's height. */
    fun onScreen(a: Activity, v: View) = top(v).let { it >= 0 && v.height > 0 && it + v.height <= a.window.decorView.height }

    /** Where [v]'s top stands in its window. */
    fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]

    /** [caption] stands before the figure [id], in its row (the figure's middle within the caption's height). */
    fun captioned(a: Activity, caption: String, id: Int): Boolean {
        val c = find(a.window.decorView, caption) ?: return false
        val f = a.findViewById<View>(id)
        val x = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        return f.width > 0 && top(f) + f.height / 2 in top(c)..top(c) + c.height && x(c) + c.width <= x(f)
    }

    /** Under [root] the pay password's six boxes stand in one row, left to right, each [shown], and its entry above its number pad. */
    fun padLaidOut(root: View, shown: (View) -> Boolean): Boolean {
        val boxes = listOf(R.id.editOne, R.id.editTwo, R.id.editThree, R.id.editFour, R.id.editFive, R.id.editSix).map { root.findViewById<View>(it) }
        return boxes.all { shown(it) && top(it) == top(boxes[0]) } && boxes.zipWithNext().all { (a, b) -> a.right <= b.left }
            && top(root.findViewById(R.id.pwdEdit)) < top(root.findViewById(R.id.keyboard))
    }

    /** The first shown view under [root] whose text is [text]. */
    fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString().trim() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Runs [tap] and answers the one share it sent WeChat (the stand-in still gets it and answers). */
    fun share(tap: () -> Unit): SendMessageToWX.Req {
        val wx = CustomApplication.msgApi!!
        var sent: SendMessageToWX.Req? = null
        CustomApplication.msgApi = object : IWXAPI by wx {
            override fun sendReq(req: BaseReq) = wx.sendReq(req).also { if (req is SendMessageToWX.Req) sent = req }
        }
        tap()
        check(until { sent != null }) { "nothing shared" }
        CustomApplication.msgApi = wx
        return sent!!
    }

    /** The address and title of the mini program page that [tap] shared. */
    fun miniProgram(tap: () -> Unit) = share(tap).message.let { (it.mediaObject as WXMiniProgramObject).path to it.title }

    /** Waits for [text] under [root], then clicks it or the first clickable view around it. */
    fun click(root: View, text: String) {
        check(until { find(root, text) != null }) { "no \"$text\" in ${texts(root)}" }
        var v: View = find(root, text)!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle(500)
    }

    /** Gives (MODE_ALLOWED) or takes (MODE_DEFAULT) the app's all-files access, which the storage check looks at. */
    fun allFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    /** Without all-files access, a chat's voice toggle asks for it once the microphone is allowed; access given there,
     *  the next tap opens the voice panel. */
    fun assertVoiceToggleAsksForAllFilesAccess(chat: Activity) {
        // A device's shared storage, which the all-files check looks at; the app was never given that access.
        ShadowEnvironment.addExternalDir("sdcard")
        allFilesAccess(AppOpsManager.MODE_DEFAULT)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.findViewById<View>(R.id.ll_voice_or_text).performClick()
        val confirm = { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(R.id.tvConfirm) }
        assertTrue(until { confirm() != null })
        confirm()!!.performClick()
        idle(500)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(chat).nextStartedActivityForResult?.intent?.action)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        chat.findViewById<View>(R.id.ll_voice_or_text).performClick()
        assertTrue(chat.findViewById<View>(R.id.tvInputVoice).isShown)
    }
}
