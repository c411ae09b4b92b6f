/*
 * Exercises the cart tab against the seeded store: bottom-bar layout, line selection, quantity,
 * coupons kept on a line, deletion, edit mode, and a checkout priced with a kept coupon. Each test
 * signs in as user 1, opens the cart through cart() and finds lines with row(). It then waits with
 * check(until …) for the store or the views to reflect each tap. check throws
 * IllegalStateException, failing the test, when the wait gives false.
 */
package com.lorlara.srxsc.buy

import android.view.View
import android.widget.TextView
import com.lorlara.server.i
import com.lorlara.server.obj
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CartTest : BuyTest() {

    @Test
    fun cartChangesQuantityAndDeletes() {
        signIn()
        val root = cart().window.decorView
        // The bottom bar is one row: 全选, 合计, 去结算, 分享 from left to right.
        val bar = root.findViewById<android.view.View>(R.id.tvCartCheckAll).parent as android.view.View
        // Window coordinates of the four bar views: x at index 0, y at index 1.
        val at = listOf(R.id.tvCartCheckAll, R.id.tvCartTotalAmount, R.id.tvCartConfirm, R.id.tvShare).map { IntArray(2).apply { bar.findViewById<android.view.View>(it).getLocationInWindow(this) } }
        // All four share the first view's y, and each x is greater than the one before it.
        assertTrue(at.all { it[1] == at[0][1] } && at.zipWithNext().all { (a, b) -> a[0] < b[0] })
        // Opened at the cart, the home feed does not show under it; 首页 brings it back (end of test).
        assertTrue(find(root, "更多福利") == null)
        // A line's tick shows whether it is chosen: tapping it fills the circle
        val tick = { row(root, "蜜汁猪肉脯")!!.findViewById<android.widget.ImageView>(R.id.ivCartSelected) }
        // The tick is looked up again on every use of the lambda. The current drawable's constant
        // state before the tap is kept to compare with the one after.
        val off = tick().drawable.current.constantState
        tick().performClick()
        check(until { tick().drawable.current.constantState != off })
        row(root, "蜜汁猪肉脯")!!.findViewById<android.view.View>(R.id.ivCartAdd).performClick()
        // One tap of ivCartAdd must bring cart 1 to a goods_num of 3 in the store.
        check(until { server.store.find("carts", 1)?.i("goods_num") == 3 })
        // "去使用" on the claimed 满99减10 keeps it on the line
        row(root, "蜜汁猪肉脯")!!.findViewById<android.view.View>(R.id.tvCartCoupon).performClick()
        // The coupon popup is the app's latest popup window; its 去使用 must appear before it is
        // clicked.
        check(until { shadowOf(app).latestPopupWindow?.contentView?.let { find(it, "去使用") } != null })
        click(shadowOf(app).latestPopupWindow.contentView, "去使用")
        check(until { row(root, "蜜汁猪肉脯")?.let { find(it, "满99减10") } != null })
        // Deleting the tea line removes cart 2 from the store.
        row(root, "高山云雾绿茶")!!.findViewById<android.view.View>(R.id.tvDeleteShop).performClick()
        check(until { server.store.find("carts", 2) == null })
        click(root, "首页")
        // After 首页 the feed shows and the cart's 全选 is gone.
        check(until { find(root, "更多福利") != null && find(root, "全选") == null })
    }

    /** the title bar's 编辑 turns the bottom button into 删除, which deletes the chosen lines. */
    @Test
    fun editModeDeletesTheChosenLines() {
        signIn()
        val root = cart().window.decorView
        click(root, "编辑")
        val button = root.findViewById<android.widget.TextView>(R.id.tvCartConfirm)
        // In edit mode the title bar shows 完成 and the bottom button reads 删除.
        check(find(root, "完成") != null && button.text == "删除")
        button.performClick() // nothing chosen yet
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "请选择要删除的商品" })
        // Ticking both lines and tapping 删除 removes every cart of user 1 and both rows.
        listOf("蜜汁猪肉脯", "高山云雾绿茶").forEach { row(root, it)!!.findViewById<android.view.View>(R.id.ivCartSelected).performClick() }
        button.performClick()
        assertTrue(until { server.store.list("carts").none { it.i("user_id") == 1 } })
        assertTrue(until { row(root, "蜜汁猪肉脯") == null && row(root, "高山云雾绿茶") == null })
    }

    /** the coupon kept on a cart line is the one its checkout takes, and the order uses it up. */
    @Test
    fun keptLineCouponPricesTheCheckout() {
        signIn()
        // 每日坚果礼盒 1000g and the 30cm wok in the cart; the wok's 满150减15 is held too.
        server.store.add("carts", obj("user_id" to 1, "goods_id" to 1, "item_id" to 102, "goods_num" to 1))
        server.store.add("carts", obj("user_id" to 1, "goods_id" to 5, "item_id" to 501, "goods_num" to 1))
        // coupon_id 4 is held but never kept on a line, so the order must leave it unused.
        server.store.add("user_coupons", obj("user_id" to 1, "coupon_id" to 4, "used" to false))
        val main = cart()
        val root = main.window.decorView
        // 领券 on the nuts: 领取 its 满50减5, then 去使用
        row(root, "每日坚果礼盒")!!.findViewById<View>(R.id.tvCartCoupon).performClick()
        // Finds the coupon showing 满50可用 and climbs its parents to the first one holding
        // tvCouponAction. firstNotNullOf throws when no ancestor has it, and the lambda gives null
        // while no popup is open.
        val action = { shadowOf(app).latestPopupWindow?.contentView?.let { find(it, "满50可用") }
            ?.let { c -> generateSequence(c) { it.parent as? View }.firstNotNullOf { it.findViewById<TextView>(R.id.tvCouponAction) } } }
        check(until { action()?.text == "领取" })
        action()!!.performClick()
        // The same button turns from 领取 to 去使用 once claimed; the second tap keeps the coupon on
        // the line.
        check(until { action()?.text == "去使用" })
        action()!!.performClick()
        check(until { row(root, "每日坚果礼盒")?.let { find(it, "满50减5") } != null })
        listOf("每日坚果礼盒", "麦饭石不粘炒锅").forEach { row(root, it)!!.findViewById<View>(R.id.ivCartSelected).performClick() }
        idle(500)
        main.findViewById<View>(R.id.tvCartConfirm).performClick()
        val preview = next(main, NewOrderPreviewActivity::class.java).also { p -> check(until { p.bean != null }) }
        // 109.00 + 199.00 less 满99减10 and the kept 满50减5
        assertEquals("¥293", preview.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
        // Alipay is chosen, so submitting creates the order without the balance's password popup.
        preview.findViewById<View>(R.id.imgPayZFBClick).performClick()
        preview.findViewById<View>(R.id.btnSubmit).performClick()
        check(until { orders().isNotEmpty() })
        // The used coupons afterwards are 1 and 3, in store order; coupon 4 stays unused.
        assertEquals(listOf(1, 3), server.store.list("user_coupons").filter { it.get("used").asBoolean }.map { it.i("coupon_id") })
    }
}
