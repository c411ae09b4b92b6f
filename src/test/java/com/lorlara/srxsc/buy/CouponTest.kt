package com.lorlara.srxsc.buy

import android.view.View
import android.widget.TextView
import com.lorlara.server.i
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.coupon.MyCardRollActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class CouponTest : BuyTest() {

    @Test
    fun claimedCouponLowersTheTotal() {
        signIn()
        val centre = start(NewCouponActivity::class.java)
        check(until { find(centre.window.decorView, "满100减20") != null })
        click(centre.window.decorView, "满100减20")
        check(until { server.store.list("user_coupons").any { it.i("coupon_id") == 2 } })
        centre.findViewById<View>(R.id.tvMyCard).performClick()
        val mine = next(centre, MyCardRollActivity::class.java)
        check(until { find(mine.window.decorView, "满100减20") != null })
        // 2 × 19.90 + 88.00 = 127.80, less the best claimed coupon (满100减20)
        val preview = checkout()
        assertEquals("¥107.8", preview.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
    }
}
