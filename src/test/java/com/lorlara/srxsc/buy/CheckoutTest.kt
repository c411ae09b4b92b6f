package com.lorlara.srxsc.buy

import android.view.View
import com.lorlara.server.i
import com.lorlara.server.s
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.password.PaySuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class CheckoutTest : BuyTest() {

    private val user get() = server.store.find("users", 1)!!

    private fun payFromBalance(password: String) = checkout().also { preview ->
        preview.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        password.forEach { click(preview.payPasswordPopupWindow.contentView, it.toString()) }
        idle()
    }

    @Test
    fun twoCartItemsPaidFromBalance() {
        signIn()
        user.addProperty("commission", "500.00")
        val preview = payFromBalance("123456")
        check(until { orders().isNotEmpty() && orders().all { it.i("status") == 1 } })
        // 2 × 19.90 + 88.00 less the claimed 满99减10 coupon
        assertEquals("382.20", user.s("commission"))
        assertTrue(server.store.list("carts").isEmpty())
        next(preview, PaySuccessActivity::class.java)
    }

    @Test
    fun alipayLeavesTheOrderUnpaid() {
        signIn()
        val preview = checkout()
        preview.findViewById<View>(R.id.imgPayZFBClick).performClick()
        preview.findViewById<View>(R.id.btnSubmit).performClick()
        check(until { orders().isNotEmpty() })
        idle()
        assertTrue(orders().all { it.i("status") == 0 })
    }

    @Test
    fun wrongPayPasswordIsRefused() {
        signIn()
        user.addProperty("commission", "500.00")
        payFromBalance("654321")
        assertTrue(orders().isEmpty())
        assertEquals("500.00", user.s("commission"))
    }

    @Test
    fun balanceBelowTheTotalIsRefused() {
        signIn()
        checkout().findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertTrue(orders().isEmpty())
    }
}
