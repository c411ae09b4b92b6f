/*
 * Simulates taps on push notifications. Each test broadcasts the notification-opened action with a
 * JSON payload in its extra and checks which activity the app starts. The payload's type picks the
 * screen, and type 10 further splits on shop_id: the platform service id opens the service chat,
 * and any other shop opens the generic chat. The second test starts the tracking screen with the
 * intent the tap produced, so the payload's express_id decides which parcel's steps load.
 */
package com.lorlara.srxsc.message

import android.content.Intent
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.ui.mine.AfterSaleActivity
import com.lorlara.srxsc.ui.mine.DistributionJuniorActivity
import com.lorlara.srxsc.ui.mine.MyBalanceActivity
import com.lorlara.srxsc.ui.mine.ProfitActivity
import com.lorlara.srxsc.v2.ui.chat.GoToChatActivity
import com.lorlara.srxsc.v2.ui.chat.KeFuChatActivity
import com.lorlara.srxsc.v2.ui.confirmshop.NewOrderDetailActivity
import com.lorlara.srxsc.v2.ui.logistics.OrderShippingActivityNew
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterNoVipActivity
import com.lorlara.srxsc.v2.ui.membernew.NewMemberCenterOpenVipActivity
import com.lorlara.srxsc.v2.ui.score.MyScoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PushTapTest : AppTest() {

    @Test
    fun eachPushTypeOpensItsScreen() {
        signIn()
        val screens = listOf(
            """{"type":1,"express_id":1}""" to OrderShippingActivityNew::class.java, """{"type":2}""" to ProfitActivity::class.java,
            """{"type":3,"id":1}""" to NewOrderDetailActivity::class.java, """{"type":4}""" to AfterSaleActivity::class.java,
            """{"type":5}""" to MyScoreActivity::class.java, """{"type":6}""" to NewMemberCenterNoVipActivity::class.java,
            """{"type":7}""" to NewMemberCenterOpenVipActivity::class.java, """{"type":8}""" to MyBalanceActivity::class.java,
            """{"type":9}""" to DistributionJuniorActivity::class.java,
            """{"type":10,"shop_id":"99989","shop_name":"够容易客服"}""" to KeFuChatActivity::class.java,
            """{"type":10,"shop_id":"2","shop_name":"山野茶庄"}""" to GoToChatActivity::class.java)
        // setPackage restricts the broadcast to this app, and the payload goes in the extra a
        // notification tap would carry.
        screens.forEach { (extras, screen) ->
            app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName)
                .putExtra("cn.jpush.android.EXTRA", extras))
            idle(100)
            // The payload is the assertion message, so a failure names the push that went wrong.
            // The ?. chain turns a missing start into a failed comparison instead of an exception.
            assertEquals(extras, screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test // a parcel push names the parcel by its id; its tap shows that parcel's steps
    fun parcelPushShowsItsSteps() {
        signIn()
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName)
            .putExtra("cn.jpush.android.EXTRA", """{"type":1,"express_id":2}"""))
        idle(100)
        // Reusing the recorded intent keeps its extras, so express_id 2 reaches the tracking
        // screen and selects that parcel.
        val track = start(OrderShippingActivityNew::class.java, shadowOf(app).nextStartedActivity)
        assertTrue(until { "快件离开上海转运中心" in texts(track) })
    }
}
