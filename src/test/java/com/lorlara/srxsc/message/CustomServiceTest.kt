/*
 * Checks both customer-service entry points for a signed-in user. Tapping the home screen's
 * service icon must start the Meiqia conversation activity. The standalone service activity must
 * put a WebView first in its container and load a page from the expected host.
 */
package com.lorlara.srxsc.message

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.customservice.CustomServiceActivity
import com.lorlara.srxsc.ui.home.MainActivity
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CustomServiceTest : AppTest() {

    @Test
    fun serviceOpensTheMeiqiaChatAndThe53kfPage() {
        signIn()
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.ivService).performClick()
        // nextStartedActivity returns the intent Robolectric recorded for the tap, and the !!
        // fails the test if the tap started nothing.
        assertEquals(MQConversationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val page = start(CustomServiceActivity::class.java)
        val web = (page.findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://tb.53kf.com/"))
    }
}
