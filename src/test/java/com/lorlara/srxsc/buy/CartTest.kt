package com.lorlara.srxsc.buy

import com.lorlara.server.i
import com.lorlara.srxsc.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CartTest : BuyTest() {

    @Test
    fun cartChangesQuantityAndDeletes() {
        signIn()
        val root = cart().window.decorView
        // The bottom bar is one row: 全选, 合计, 去结算, 分享 from left to right.
        val bar = root.findViewById<android.view.View>(R.id.tvCartCheckAll).parent as android.view.View
        val at = listOf(R.id.tvCartCheckAll, R.id.tvCartTotalAmount, R.id.tvCartConfirm, R.id.tvShare).map { IntArray(2).apply { bar.findViewById<android.view.View>(it).getLocationInWindow(this) } }
        assertTrue(at.all { it[1] == at[0][1] } && at.zipWithNext().all { (a, b) -> a[0] < b[0] })
        // Opened at the cart, the home feed does not show under it; 首页 brings it back (end of test).
        assertTrue(find(root, "更多福利") == null)
        // A line's tick shows whether it is chosen: tapping it fills the circle
        val tick = { row(root, "蜜汁猪肉脯")!!.findViewById<android.widget.ImageView>(R.id.ivCartSelected) }
        val off = tick().drawable.current.constantState
        tick().performClick()
        check(until { tick().drawable.current.constantState != off })
        row(root, "蜜汁猪肉脯")!!.findViewById<android.view.View>(R.id.ivCartAdd).performClick()
        check(until { server.store.find("carts", 1)?.i("goods_num") == 3 })
        // "去使用" on the claimed 满99减10 keeps it on the line
        row(root, "蜜汁猪肉脯")!!.findViewById<android.view.View>(R.id.tvCartCoupon).performClick()
        check(until { shadowOf(app).latestPopupWindow?.contentView?.let { find(it, "去使用") } != null })
        click(shadowOf(app).latestPopupWindow.contentView, "去使用")
        check(until { row(root, "蜜汁猪肉脯")?.let { find(it, "满99减10") } != null })
        row(root, "高山云雾绿茶")!!.findViewById<android.view.View>(R.id.tvDeleteShop).performClick()
        check(until { server.store.find("carts", 2) == null })
        click(root, "首页")
        check(until { find(root, "更多福利") != null && find(root, "全选") == null })
    }

    /** J7: the title bar's 编辑 turns the bottom button into 删除, which deletes the chosen lines. */
    @Test
    fun editModeDeletesTheChosenLines() {
        signIn()
        val root = cart().window.decorView
        click(root, "编辑")
        val button = root.findViewById<android.widget.TextView>(R.id.tvCartConfirm)
        check(find(root, "完成") != null && button.text == "删除")
        listOf("蜜汁猪肉脯", "高山云雾绿茶").forEach { row(root, it)!!.findViewById<android.view.View>(R.id.ivCartSelected).performClick() }
        button.performClick()
        assertTrue(until { server.store.list("carts").none { it.i("user_id") == 1 } })
        assertTrue(until { row(root, "蜜汁猪肉脯") == null && row(root, "高山云雾绿茶") == null })
    }
}
