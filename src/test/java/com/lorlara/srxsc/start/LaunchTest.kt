/*
 * Launch flow tests that set the saved consent and config flags through SPUtil, sign in where a
 * saved token is needed, and then follow which activity the splash starts. Time is run on with
 * idle, or with a longer until, because the splash routes only after time passes. The stored
 * boot_ad decides whether the ad shows before the main screen.
 */
package com.lorlara.srxsc.start

import android.widget.TextView
import com.lorlara.lib.utils.SPUtil
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.login.SplashActivity
import com.lorlara.srxsc.v2.ui.act.login.NewLoginAct
import com.lorlara.srxsc.v2.ui.act.login.NewSplashAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** the launcher's consent, the splash and its routes, and the splash ad with a saved token. */
class LaunchTest : AppTest() {

    @Test
    fun consentThenSplashThenLoginOnTheFirstRunAndMainAfter() {
        val launcher = start(NewSplashAct::class.java)
        dialog()!!.findViewById<TextView>(R.id.tvSure).performClick()
        assertTrue(SPUtil.getInstance("isAgree").getBoolean("isAgree", false))
        val splash = next(launcher, SplashActivity::class.java)
        idle(2000)
        assertEquals(NewLoginAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The next start skips the consent and, with no token, goes from the splash to the main screen.
        val again = next(start(NewSplashAct::class.java), SplashActivity::class.java)
        idle(2000)
        next(again, MainActivity::class.java)
    }

    @Test
    fun savedTokenShowsTheBootAdThenTheMainScreen() {
        SPUtil.getInstance("isAgree").putBoolean("isAgree", true)
        // Presetting both flags puts the app where the first test's second start was, so no
        // consent dialog appears.
        SPUtil.getInstance("config").putBoolean("isFirst", false)
        signIn()
        val splash = start(SplashActivity::class.java)
        assertTrue(until { splash.findViewById<TextView>(R.id.tvSkip).text.endsWith("跳过") })
        assertTrue(until(6000) { shadowOf(splash).peekNextStartedActivity() != null })
        next(splash, MainActivity::class.java)
    }

    @Test
    fun savedTokenWithNoBootAdGoesToTheMainScreen() {
        SPUtil.getInstance("isAgree").putBoolean("isAgree", true)
        SPUtil.getInstance("config").putBoolean("isFirst", false)
        signIn()
        // The finally puts boot_ad back even if a check fails, so the store root ends as it began.
        val ad = server.store.root.remove("boot_ad")
        try {
            val splash = start(SplashActivity::class.java)
            // With no ad, the wait allows up to 8000 ms, which is more than the 6000 used when an
            // ad shows.
            assertTrue(until(8000) { shadowOf(splash).peekNextStartedActivity() != null })
            next(splash, MainActivity::class.java)
        } finally {
            server.store.root.add("boot_ad", ad)
        }
    }
}
