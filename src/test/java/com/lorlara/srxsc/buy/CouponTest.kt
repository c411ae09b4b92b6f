/*
 * Drives the coupon screens end to end against the test server. The first test claims a platform
 * coupon at the coupon centre, then follows it to the user's coupon list, the countdown page and a
 * cheaper checkout. The second claims a category's goods coupon, buys that product with both
 * coupons and checks that both are spent. Setup steps go through check, which throws
 * IllegalStateException, while the behaviour under test goes through assertTrue or assertEquals,
 * so a failure shows which kind broke. Each step relies on state an earlier one stored, so the
 * steps must run in order.
 */
package com.lorlara.srxsc.buy

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.server.i
import com.lorlara.server.s
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.v2.ui.coupon.MoreCouponActivity
import com.lorlara.srxsc.v2.ui.coupon.MyCardRollActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CouponTest : BuyTest() {

    @Test
    fun claimedCouponLowersTheTotal() {
        signIn()
        val centre = start(NewCouponActivity::class.java)
        check(until { find(centre.window.decorView, "满100减20") != null })
        // ◀ 优惠券 stands above the scrolling coupons
        assertTrue(top(centre.findViewById<View>(R.id.imgClose)) < top(centre.findViewById<View>(R.id.imgCoupon))
            && top(find(centre.window.decorView, "优惠券")!!) < top(centre.findViewById<View>(R.id.imgCoupon)))
        // Each 使用规则 (the banner card's and the top coupon's) shows the rules of the banner's coupon
        val list = centre.findViewById<View>(R.id.recyclerList)
        // Gathers every view whose text contains 使用规则, then drops any that has recyclerList among
        // its ancestors. generateSequence walks parent links until one is null, so only the two
        // outside the scrolling list remain.
        val rules = ArrayList<View>().also { centre.window.decorView.findViewsWithText(it, "使用规则", View.FIND_VIEWS_WITH_TEXT) }
            .filter { generateSequence(it.parent) { p -> p.parent }.none { p -> p === list } }
        assertEquals(2, rules.size)
        rules.forEach {
            it.performClick()
            // Each round waits for the popup to show and, at its end, for it to close. Without the
            // closing wait, the next round could read the previous popup, still showing, as
            // latestPopupWindow.
            check(until { shadowOf(app).latestPopupWindow?.isShowing == true })
            val popup = shadowOf(app).latestPopupWindow.contentView
            assertTrue(popup.findViewById<TextView>(R.id.tvRuleContent).text.startsWith("1. 每位用户限领一张"))
            popup.findViewById<View>(R.id.ivCouponClose).performClick()
            check(until { !shadowOf(app).latestPopupWindow.isShowing })
        }
        click(centre.window.decorView, "满100减20")
        // The claim is checked in the server's user_coupons table rather than on screen, so the
        // coupon list opened next has something to show.
        check(until { server.store.list("user_coupons").any { it.i("coupon_id") == 2 } })
        centre.findViewById<View>(R.id.tvMyCard).performClick()
        val mine = next(centre, MyCardRollActivity::class.java)
        check(until { find(mine.window.decorView, "满100减20") != null })
        assertTrue(mine.findViewById<View>(R.id.nestedScroll).let { find(it, "平台卷") != null && find(it, "满100减20") != null })
        // The count tab must be visible, and its row must end at or above the top of the scrolling
        // coupon area rather than scroll inside it.
        assertTrue(find(mine.window.decorView, "全部(2)")!!.let { onScreen(mine, it) && (it.parent as View).bottom <= mine.findViewById<View>(R.id.nestedScroll).top })
        // The more-coupons page counts down to the end of the first platform coupon to end
        centre.findViewById<View>(R.id.tvMore).performClick()
        val more = next(centre, MoreCouponActivity::class.java)
        check(until { more.findViewById<View>(R.id.imgRemind).isShown })
        // The countdown is read as h:m:s and turned into seconds; for example, 01:02:03 gives 3600
        // + 120 + 3 = 3723.
        val left = more.findViewById<TextView>(R.id.tvMoreCouponCountdown).text.split(':').map { it.toLong() }.let { (h, m, s) -> h * 3600 + m * 60 + s }
        // use_end_time is compared with the clock in seconds, and the 60 second slack absorbs the
        // time between the page computing its countdown and this line.
        assertTrue(Math.abs(server.store.find("coupons", 1)!!.get("use_end_time").asLong - System.currentTimeMillis() / 1000 - left) < 60)
        // 2 × 19.90 + 88.00 = 127.80, less the best claimed coupon (满100减20)
        val preview = checkout()
        // The total appears without a trailing zero, so 107.80 reads ¥107.8.
        assertEquals("¥107.8", preview.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
    }

    /**
     * the coupon centre lists the goods coupons of its first category; a category tap shows that category's own. The wok's,
     * claimed there, is a 商品卷 in 我的优惠券, comes off the wok bought now once chosen at 店铺优惠券, and is used with the order.
     */
    @Test
    fun goodsCouponsShowByCategory() {
        signIn()
        val centre = start(NewCouponActivity::class.java)
        val list = centre.findViewById<View>(R.id.recyclerList)
        val type = centre.findViewById<View>(R.id.recyclerType)
        check(until { find(type, "食品饮料") != null && find(type, "家居日用") != null })
        assertTrue(until { find(list, "每日坚果礼盒") != null && find(list, "满50可用") != null })
        // The platform coupons, then the category row, then the goods coupons.
        assertTrue(top(centre.findViewById(R.id.recyclerPlatform)) < top(type) && top(type) < top(list))
        click(type, "家居日用")
        assertTrue(until { find(list, "麦饭石不粘炒锅") != null && find(list, "每日坚果礼盒") == null })
        click(list, "立即领券")
        check(until { find(list, "去使用") != null })
        centre.findViewById<View>(R.id.tvMyCard).performClick()
        val mine = next(centre, MyCardRollActivity::class.java)
        assertTrue(until { texts(mine).containsAll(listOf("平台卷(1)", "商品卷(1)")) })
        assertTrue(find(mine.findViewById(R.id.recyclerMyCardRollShop), "麦饭石不粘炒锅") != null)
        // 去使用 opens the wok; bought now for ¥199, the claimed 满99减10 comes off until the wok's coupon is chosen too
        server.store.find("users", 1)!!.addProperty("commission", "500.00")
        click(list, "去使用")
        val page = next(centre, NewProductDetailActivity::class.java)
        check(until { find(page.window.decorView, "麦饭石不粘炒锅") != null })
        page.findViewById<View>(R.id.tvProductBuy).performClick()
        click(page.specPopupWindow!!.contentView, "30cm")
        page.specPopupWindow!!.contentView.findViewById<View>(R.id.tvConfirm).performClick()
        val preview = next(page, NewOrderPreviewActivity::class.java)
        // before keeps the loaded preview data, so the reload after a coupon is chosen can be told
        // apart by identity rather than by content.
        check(until { preview.bean != null })
        assertEquals("-¥10.00", preview.findViewById<TextView>(R.id.tvPreferentialAmount).text.toString())
        val before = preview.bean
        preview.findViewById<View>(R.id.tvOrderShopRoll).performClick()
        val coupons = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recCoupon)
        // A RecyclerView creates its child rows only when laid out, so the popup's list is
        // measured and laid out by hand before getChildAt(0) can return a row.
        coupons.measure(0, 0); coupons.layout(0, 0, 1000, 3000)
        coupons.getChildAt(0).also { assertTrue(find(it, "麦饭石不粘炒锅") != null && find(it, "满150可用") != null) }
            .findViewById<View>(R.id.relOrderPlatformRoll).performClick()
        check(until { preview.bean !== before })
        // With both coupons, 10.00 + 15.00 = 25.00 comes off, and 199 − 25 = 174 is the total,
        // again shown without decimals.
        assertEquals("-¥25.00", preview.findViewById<TextView>(R.id.tvPreferentialAmount).text.toString())
        assertEquals("¥174", preview.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
        // Paid from the balance, both coupons are used: 我的优惠券 counts them no more
        preview.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        "123456".forEach { click(preview.payPasswordPopupWindow.contentView, it.toString()) }
        // After the password is typed one key at a time, the single order must reach status 1 and
        // be paid 174.00, the previewed total, which the 500.00 commission set earlier covers.
        check(until { orders().singleOrNull()?.i("status") == 1 })
        assertEquals("174.00", orders().single().s("pay_amount"))
        val after = start(MyCardRollActivity::class.java)
        // A freshly started coupon list must count both kinds at zero, since the paid order used
        // each coupon.
        assertTrue(until { texts(after).containsAll(listOf("平台卷(0)", "商品卷(0)")) })
    }
}
