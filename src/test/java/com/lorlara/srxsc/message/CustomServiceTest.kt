package com.lorlara.srxsc.message

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.customservice.CustomServiceActivity
import com.lorlara.srxsc.ui.mine.MessageActivity
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CustomServiceTest : AppTest() {

    @Test
    fun serviceOpensTheMeiqiaChatAndThe53kfPage() {
        signIn()
        val messages = start(MessageActivity::class.java)
        messages.findViewById<View>(R.id.rlOnlineMessage).performClick()
        assertEquals(MQConversationActivity::class.java.name, shadowOf(messages).nextStartedActivity.component!!.className)

        val page = start(CustomServiceActivity::class.java)
        val web = (page.findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://tb.53kf.com/"))
    }
}
