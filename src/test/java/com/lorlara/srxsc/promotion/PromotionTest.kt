package com.lorlara.srxsc.promotion

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lorlara.server.Store
import com.lorlara.server.a
import com.lorlara.server.i
import com.lorlara.server.o
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.ui.product.ShopCateActivity
import com.lorlara.srxsc.v2.ui.act.combo.ComboOrderDetailsAct
import com.lorlara.srxsc.v2.ui.act.combo.PackageDetailsAct
import com.lorlara.srxsc.v2.ui.act.combo.PackageOrderAct
import com.lorlara.srxsc.v2.ui.act.combo.ValueMealAct
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.v2.ui.act.group_buy.TheOrderDetailsAct
import com.lorlara.srxsc.v2.ui.act.maker.JointCreationApplicationAct
import com.lorlara.srxsc.v2.ui.act.maker.LoanPaymentAct
import com.lorlara.srxsc.v2.ui.act.maker.UnderReviewAct
import com.lorlara.srxsc.v2.ui.group.GroupBuyActNew
import com.lorlara.srxsc.v2.ui.group.GroupBuyFrgType
import com.lorlara.srxsc.v2.ui.redpacket.AddNewRedPicketActivity
import com.lorlara.srxsc.v2.ui.redpacket.InviteCustomersActivity
import com.lorlara.srxsc.v2.ui.redpacket.MakeRedPicketsActivity
import com.lorlara.srxsc.v2.ui.redpacket.ReadySendRedPicketActivity
import com.lorlara.srxsc.v2.ui.redpacket.RedPackRecordActivity
import com.lorlara.srxsc.v2.ui.shop.NewShopHomeActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PromotionTest : AppTest() {

    /** Each test starts from the seed. */
    @Before
    fun reseed() = Store.load(File("stubs/server/data.json")).root.entrySet().forEach { server.store.root.add(it.key, it.value) }

    private fun user(id: Int) = server.store.find("users", id)!!

    private fun find(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the view showing [text], or the first clickable view around it, once it shows. */
    private fun click(root: View, text: String) {
        check(until { find(root, text) != null }) { "no \"$text\" in ${texts(root)}" }
        var v: View = find(root, text)!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle(500)
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle(500) }

    /** Fills in a red packet of 5.00 in 2 parts and pays it from the balance with [password]. */
    private fun makeRedPacket(password: String): MakeRedPicketsActivity {
        signIn("token-13800000002")
        val invite = start(InviteCustomersActivity::class.java)
        invite.tap(R.id.llRedPicket)
        val add = next(invite, AddNewRedPicketActivity::class.java)
        add.tap(R.id.tvMakeRedPicket)
        return next(add, MakeRedPicketsActivity::class.java).apply {
            findViewById<EditText>(R.id.edtAllMoney).setText("5")
            findViewById<EditText>(R.id.edtAllNum).setText("2")
            findViewById<EditText>(R.id.edtTitle).setText("新年红包")
            tap(R.id.btnSubmit)
            password.forEach { click(payPasswordPopupWindow.contentView, it.toString()) }
        }
    }

    @Test // J14: the packet is listed as sent; the record's other tab lists the part this user took of 小林's packet
    fun redPacketPaidFromBalanceIsListedAsSent() {
        val make = makeRedPacket("654321")
        val ready = next(make, ReadySendRedPicketActivity::class.java)
        check(until { find(ready.window.decorView, "0/2") != null })
        assertEquals("7.00", user(2).s("commission"))
        // The record lists this year's parts.
        server.store.find("redpacks", 1)!!.a("receives")[0].asJsonObject.addProperty("create_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        val record = start(RedPackRecordActivity::class.java)
        check(until { find(record.window.decorView, "新年红包") != null })
        record.findViewById<ViewPager2>(R.id.vpComment).currentItem = 1
        check(until { find(record.window.decorView, "小林") != null && find(record.window.decorView, "¥2.50") != null })
    }

    @Test
    fun wrongPayPasswordSendsNoRedPacket() {
        makeRedPacket("111111")
        assertTrue(server.store.list("redpacks").none { it.i("user_id") == 2 })
        assertEquals("12.00", user(2).s("commission"))
    }

    @Test // J15: 热门 lists the started goods, 即将开始 the one that starts later; a spec chosen in the popup goes to checkout
    fun groupBuyProductJoinsCheckout() {
        signIn()
        val list = start(GroupBuyActNew::class.java)
        val pages = list.supportFragmentManager.fragments.filterIsInstance<GroupBuyFrgType>().first().childFragmentManager
        fun page(tag: String) = texts(pages.findFragmentByTag(tag)!!.requireView())
        check(until { "每日坚果礼盒" in page("f0") && "麦饭石不粘炒锅" in page("f1") })
        assertFalse("麦饭石不粘炒锅" in page("f0") || "每日坚果礼盒" in page("f1"))
        click(list.window.decorView, "每日坚果礼盒")
        val details = next(list, GroupDetailsAct::class.java)
        check(until { details.specPopupWindow != null })
        details.tap(R.id.tvSure)
        click(details.specPopupWindow!!.contentView, "1000g")
        details.specPopupWindow!!.contentView.findViewById<View>(R.id.tvConfirm).performClick()
        val order = next(details, TheOrderDetailsAct::class.java)
        check(until { find(order.window.decorView, "每日坚果礼盒") != null })
        assertTrue(texts(order).any { it.contains("1000g") })
        assertTrue(texts(order).any { it.contains("39.90") })
    }

    @Test // J16: nothing opens the combo screens; each opens from its manifest entry
    fun comboScreensOpen() {
        assertTrue("超值套餐" in texts(start(ValueMealAct::class.java)))
        assertTrue("套餐详情页" in texts(start(PackageDetailsAct::class.java)))
        assertTrue("套餐订单" in texts(start(PackageOrderAct::class.java)))
        assertTrue("套餐订单" in texts(start(ComboOrderDetailsAct::class.java)))
    }

    /** Applies for joint creation level 1, paying the deposit from the balance (money). */
    private fun applyForJointCreation(): JointCreationApplicationAct {
        signIn()
        val apply = start(JointCreationApplicationAct::class.java, Intent(app, JointCreationApplicationAct::class.java).putExtra("reason", ""))
        check(until { apply.findViewById<TextView>(R.id.tvSure).text == "申请" })
        apply.tap(R.id.tvSure)
        val pay = next(apply, LoanPaymentAct::class.java)
        check(until { pay.findViewById<TextView>(R.id.tvPrice).text.isNotEmpty() })
        pay.findViewById<RadioButton>(R.id.rbD).isChecked = true
        pay.tap(R.id.tvPay)
        return apply
    }

    @Test // J17
    fun jointCreationApplicationReachesReview() {
        val apply = applyForJointCreation()
        check(until { user(1).o("agent").s("status") == "1" })
        assertEquals("900.00", user(1).s("money"))
        check(until { apply.findViewById<TextView>(R.id.tvSure).text == "已申请,查看进度" })
        apply.tap(R.id.tvSure)
        val review = next(apply, UnderReviewAct::class.java)
        assertTrue("已提交，审核中！" in texts(review))
    }

    @Test
    fun depositAboveTheBalanceIsRefused() {
        user(1).addProperty("money", "50.00")
        applyForJointCreation()
        assertEquals("0", user(1).o("agent").s("status"))
        assertEquals("50.00", user(1).s("money"))
    }

    @Test // J25
    fun activityMallGoodsOpenAndCheckOut() {
        signIn()
        val mall = start(NewShopHomeActivity::class.java)
        click(mall.window.decorView, "每日坚果礼盒")
        val opened = shadowOf(mall).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val detail = start(Class.forName(opened.component!!.className) as Class<Activity>, opened)
        check(until { find(detail.window.decorView, "每日坚果礼盒") != null })
        detail.tap(R.id.tvProductBuy)
        val popup = detail.javaClass.getMethod("getSpecPopupWindow").invoke(detail) as razerdp.basepopup.BasePopupWindow
        click(popup.contentView, "500g")
        popup.contentView.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        assertEquals("com.lorlara.srxsc.v2.ui.order.NewShopOrderPreviewActivity", shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test // J26: a tap follows the shop, a second one unfollows it
    fun shopShowsCategoriesAndGoodsAndCanBeFollowed() {
        signIn()
        val shop = start(ShopActivity::class.java, Intent(app, ShopActivity::class.java).putExtra("shopId", 1L))
        check(until { find(shop.window.decorView, "蜜汁猪肉脯") != null })
        shop.tap(R.id.tvShopCollect)
        check(until { shop.findViewById<TextView>(R.id.tvShopCollect).text == app.getString(R.string.shop_collect) })
        assertEquals("[1]", user(1).get("followed_shops").toString())
        shop.tap(R.id.tvShopCollect)
        check(until { shop.findViewById<TextView>(R.id.tvShopCollect).text == app.getString(R.string.shop_not_collect) })
        assertEquals("[]", user(1).get("followed_shops").toString())
        shop.tap(R.id.viewShopAllCate)
        val cate = next(shop, ShopCateActivity::class.java)
        check(until { find(cate.window.decorView, "肉干肉脯") != null })
    }
}
