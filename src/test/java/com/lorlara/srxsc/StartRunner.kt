/*
 * Boots the app from its launch intent under Robolectric and follows each activity it starts, for
 * up to eight screens, then selects the remaining bottom tabs of the last one. next pumps each
 * screen and accepts a consent dialog. show then prints the screen's texts and writes a PNG under
 * target/start, so every step leaves one printed block and one file.
 */
package com.lorlara.srxsc

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.lorlara.server.BackendServer
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * README's start command (tools/start.sh): boots the app from its launcher as Android would, against the backend
 * stand-in, agrees to the consent dialog, follows each started screen, opens the five tabs of the main screen, and
 * prints what each screen shows with the path of its screenshot. -Dsrxsc.token=... starts with that saved token.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartRunner {

    companion object {
        private lateinit var server: BackendServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // No port is given here, and the url is published before the test starts the app.
            server = BackendServer.start()
            System.setProperty("srxsc.server", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        // An empty or unset srxsc.token changes nothing. Otherwise both preferences are committed
        // synchronously before the first activity is built.
        System.getProperty("srxsc.token").orEmpty().takeIf { it.isNotEmpty() }?.let {
            app.getSharedPreferences("token", 0).edit().putString("token", it).commit()
            app.getSharedPreferences("config", 0).edit().putBoolean("isFirst", false).commit()
        }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // step++ compares before adding, so steps run from 1 to 8 and a ninth started screen is
        // never built.
        while (intent != null && step++ < 8) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            // next runs before show, so the screenshot shows the screen after up to 8 s of
            // loading.
            intent = next(activity)
            show(activity, "$step-${activity.javaClass.simpleName}")
            // Only the last screen, the one that started nothing, has its tabs opened. An id
            // missing from the resources gives 0 and one missing from this layout gives null; both
            // skip the tabs.
            if (intent == null) app.resources.getIdentifier("bottomTab", "id", app.packageName).takeIf { it != 0 }?.let { id ->
                val tabs = activity.findViewById<TabLayout>(id) ?: return@let
                // Tab 0 is not selected again; each later tab gets 2 s and its own -tabN
                // screenshot.
                for (i in 1 until tabs.tabCount) {
                    tabs.getTabAt(i)!!.select()
                    run(2000)
                    show(activity, "$step-${activity.javaClass.simpleName}-tab$i")
                }
            }
        }
    }

    /** Runs the screen until it starts another one (returned) or 8 s pass; agrees to a consent dialog on the way. */
    private fun next(activity: Activity): Intent? {
        val sure = app.resources.getIdentifier("tvSure", "id", app.packageName)
        // 80 rounds of 100 ms make the 8 s limit; the first started intent ends the wait and is
        // consumed.
        repeat(80) {
            run(100)
            val dialog = dialog()
            // Only a dialog holding the tvSure view is answered, and its screenshot is taken
            // before the click.
            if (dialog != null && sure != 0 && dialog.findViewById<View>(sure) != null) {
                show(activity, "consent")
                dialog.findViewById<View>(sure).performClick()
            }
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun run(ms: Long) {
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Prints the texts on the screen (and its dialog) and saves a screenshot. */
    private fun show(activity: Activity, name: String) {
        // The dialog's decor view comes second, so it is drawn over the activity.
        val views = listOfNotNull(activity.window.decorView, dialog()?.window?.decorView)
        val texts = ArrayList<String>()
        views.forEach { collect(it, texts) }
        val root = views[0]
        // Sizes are raised to at least 1 because a bitmap cannot be created with zero width or
        // height.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        views.forEach { v ->
            canvas.save()
            // Centres each view on the activity's: a 1000 px wide dialog on a 1233 px wide screen
            // is shifted (1233 - 1000) / 2 = 116.5 px.
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory; absoluteFile makes the printed path
        // complete.
        val file = File("target/start/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name (${activity.javaClass.name})\n   ${texts.joinToString(" | ")}\n   screenshot: $file")
    }

    private fun collect(v: View, into: MutableList<String>) {
        if (!v.isShown) return
        // Blank texts are skipped, and newlines become spaces so that each screen's texts print on
        // one line.
        if (v is TextView && v.text.isNotBlank()) into.add(v.text.toString().replace('\n', ' '))
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), into)
    }
}
