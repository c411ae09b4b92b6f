package com.lorlara.srxsc.message

import android.view.View
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.live.LifeOrderActivity
import com.lorlara.srxsc.v2.ui.live.LifeServicesActivity
import com.lorlara.srxsc.v2.ui.live.RechargeOrderActivity
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import com.lorlara.srxsc.widget.CustomPwdWidget
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LifeServiceTest : AppTest() {

    /** Life services → 充值 → the order page, signed in as [token]. */
    private fun order(token: String): LifeOrderActivity {
        signIn(token)
        val life = start(LifeServicesActivity::class.java)
        life.findViewById<View>(R.id.tvSurePay).performClick()
        return next(life, LifeOrderActivity::class.java).also { idle() }
    }

    @Test
    fun phoneRechargePaidFromBalanceIsListed() {
        val order = order("token-13800000002")
        order.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        val popup = shadowOf(app).latestPopupWindow.contentView.findViewById<CustomPwdWidget>(R.id.pwdEdit)
        "654321".forEach { popup.addPassword("$it") }
        assertTrue(until { server.store.find("users", 2)!!.s("commission") == "2.10" })
        idle()
        next(order, PaySuccessActivity::class.java)

        val life = start(LifeServicesActivity::class.java)
        life.findViewById<View>(R.id.llCZOrder).performClick()
        val records = next(life, RechargeOrderActivity::class.java)
        assertTrue(until { texts(records).any { it.contains("13800000002") } })
    }

    @Test
    fun balanceBelowThePriceIsRefused() {
        order("token-13800000001").findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(until { lastToast() == "余额不足" })
    }
}
