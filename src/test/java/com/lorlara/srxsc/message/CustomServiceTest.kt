/*
 * Checks the customer-service entry points. The home screen's service icon must start the Meiqia
 * conversation activity, and CustomServiceActivity must load a web page in a WebView.
 * KeFuChatActivity runs the shared voice-toggle permission check. The chat test binds
 * JWebSocketClientService by hand, the same way ChatTest's signInWithSocket does, before the chat
 * starts.
 */
package com.lorlara.srxsc.message

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.lorlara.lib.utils.manager.AccountManager
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.login.UserInfo
import com.lorlara.srxsc.ui.customservice.CustomServiceActivity
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.utils.manager.saveUserInfo
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.chat.im.JWebSocketClientService
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CustomServiceTest : AppTest() {

    @Test
    fun serviceOpensTheMeiqiaChatAndThe53kfPage() {
        signIn()
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.ivService).performClick()
        // Only the started intent's class is compared; Robolectric records the start but does not
        // launch the Meiqia screen.
        assertEquals(MQConversationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val page = start(CustomServiceActivity::class.java)
        // The WebView must be container's first child, or the cast throws.
        val web = (page.findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView)
        // lastLoadedUrl is what Robolectric recorded for loadUrl; only its prefix is checked.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://tb.53kf.com/"))
    }

    /** Without all-files access, the service chat's voice toggle asks for it once the microphone is allowed. */
    @Test
    fun serviceChatVoiceToggleAsksForAllFilesAccess() {
        signIn()
        AccountManager.saveUserInfo(UserInfo(userId = 1, nickname = "小林"))
        val service = Robolectric.buildService(JWebSocketClientService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, JWebSocketClientService::class.java), service.onBind(null))
        // shopId 99989 with kefuType 1 opens the platform service chat; LifeServiceTest looks for
        // the same shop id on service chat rows.
        val chat = start(KeFuChatActivity::class.java, Intent(app, KeFuChatActivity::class.java).putExtra("shopId", 99989L)
            .putExtra("shopName", "够容易客服").putExtra("kefuType", 1))
        assertVoiceToggleAsksForAllFilesAccess(chat)
    }
}
