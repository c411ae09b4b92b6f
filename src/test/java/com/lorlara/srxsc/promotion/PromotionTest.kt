/*
 * Checks the promotion screens: red packets and invites, group buying, packages, joint creation,
 * the activity mall and shops. Tests start screens, wait on the text they load and assert on both
 * what shows and what the store then holds. The store is reloaded from the seed file before each
 * test, since tests change balances, red packets, orders and follows. tap clicks and then lets the
 * app idle, so a following next() can find the activity that click started.
 */
package com.lorlara.srxsc.promotion

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.lorlara.lib.widget.TitleBar
import com.lorlara.server.Store
import com.lorlara.server.a
import com.lorlara.server.i
import com.lorlara.server.o
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.GroupListBean
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.ShopActivity
import com.lorlara.srxsc.ui.product.ShopCateActivity
import com.lorlara.srxsc.ui.product.ShopProductListActivity
import com.lorlara.srxsc.v2.adapter.GroupBuyAdapter
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupDetailsAct
import com.lorlara.srxsc.v2.ui.act.group_buy.GroupPayAct
import com.lorlara.srxsc.v2.ui.act.group_buy.TheOrderDetailsAct
import com.lorlara.srxsc.v2.ui.act.maker.CredentialsToBeUploadedAct
import com.lorlara.srxsc.v2.ui.act.maker.JointCreationApplicationAct
import com.lorlara.srxsc.v2.ui.act.maker.LoanPaymentAct
import com.lorlara.srxsc.v2.ui.act.maker.UnderReviewAct
import com.lorlara.srxsc.v2.ui.group.GroupBuyActNew
import com.lorlara.srxsc.v2.ui.group.GroupBuyAdapterHot
import com.lorlara.srxsc.v2.ui.group.GroupBuyAdapterNew
import com.lorlara.srxsc.v2.ui.group.GroupBuyFrgTypeHot
import com.lorlara.srxsc.v2.ui.group.GroupBuySearchNew
import com.lorlara.srxsc.v2.ui.order.NewOrderPreviewActivity
import com.lorlara.srxsc.v2.ui.order.NewShopOrderPreviewActivity
import com.lorlara.srxsc.v2.ui.group.GroupBuyFrgType
import com.lorlara.srxsc.v2.ui.redpacket.AddNewRedPicketActivity
import com.lorlara.srxsc.v2.ui.redpacket.InviteCustomersActivity
import com.lorlara.srxsc.v2.ui.redpacket.MakeRedPicketsActivity
import com.lorlara.srxsc.v2.ui.redpacket.ReadySendRedPicketActivity
import com.lorlara.srxsc.v2.ui.redpacket.RedPackRecordActivity
import com.lorlara.srxsc.v2.ui.shop.NewShopHomeActivity
import com.lorlara.srxsc.v2.ui.shop.NewShopHomeFrg
import com.lorlara.srxsc.v2.ui.shop.ShopTypeMoreProductActivity
import com.lorlara.srxsc.wxapi.WXEntryActivity
import com.raltazo.mvvm.util.SharedFlowBus
import com.raltazo.mvvm.widget.ShapeTextView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Values such as user 2's commission of 12.00 or user 1's money hold only because each test starts
 * from the reloaded seed.
 */
class PromotionTest : AppTest() {

    /** Each test starts from the seed. */
    @Before
    fun reseed() = Store.load(File("stubs/server/data.json")).root.entrySet().forEach { server.store.root.add(it.key, it.value) }

    /**
     * Looks the row up on each call; the !! fails the test if no user has this id.
     */
    private fun user(id: Int) = server.store.find("users", id)!!

    /**
     * Clicks the view with this id, then calls idle(500) so the click's work and any activity it
     * starts are handled before the next step.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle(500) }

    /** Fills in a red packet of 5.00 in 2 parts and pays it from the balance with [password]. */
    private fun makeRedPacket(password: String): MakeRedPicketsActivity {
        // User 2 pays for the red packet from its commission.
        signIn("token-13800000002")
        val invite = start(InviteCustomersActivity::class.java)
        // 微信 shares the invite with its picture.
        assertEquals("https://share.example/invite?code=13800000002" to "邀请好友", miniProgram { invite.tap(R.id.llWx) })
        // The WeChat share starts its entry activity, which is created before the test goes on.
        next(invite, WXEntryActivity::class.java)
        // Opens the red packet entry, which leads to the add screen.
        invite.tap(R.id.llRedPicket)
        val add = next(invite, AddNewRedPicketActivity::class.java)
        // The add screen offers the red packet record.
        assertTrue(find(add.window.decorView, "红包记录") != null)
        add.tap(R.id.tvMakeRedPicket)
        // Returns the make screen, so callers can find the activity the payment opens next.
        return next(add, MakeRedPicketsActivity::class.java).apply {
            findViewById<EditText>(R.id.edtAllMoney).setText("5")
            findViewById<EditText>(R.id.edtAllNum).setText("2")
            findViewById<EditText>(R.id.edtTitle).setText("新年红包")
            // The title bar names the screen; 塞钱进红包 stands on screen under the fields it submits.
            val submit = findViewById<View>(R.id.btnSubmit)
            // The submit button must be on screen and below the permission row.
            assertTrue("发红包" in texts(this) && onScreen(this, submit) && submit.top >= findViewById<View>(R.id.relRedPermission).bottom)
            tap(R.id.btnSubmit)
            // Clicks each digit of the password by its text on the pay popup.
            password.forEach { click(payPasswordPopupWindow.contentView, it.toString()) }
        }
    }

    @Test // the packet is listed as sent; the record's other tab lists the part this user took of 小林's packet
    fun redPacketPaidFromBalanceIsListedAsSent() {
        // The right pay password.
        val make = makeRedPacket("654321")
        val ready = next(make, ReadySendRedPicketActivity::class.java)
        // Once sent, none of the packet's 2 parts has been taken, shown as 0/2.
        check(until { find(ready.window.decorView, "0/2") != null })
        // The packet shares itself with its cover.
        assertEquals("https://share.example/redpack?id=2" to "新年红包", miniProgram { click(ready.window.decorView, "0/2") })
        // Sharing the packet starts the WeChat entry activity.
        next(ready, WXEntryActivity::class.java)
        // 新增红包 opens the make screen again.
        click(ready.window.decorView, "新增红包")
        next(ready, MakeRedPicketsActivity::class.java)
        // Paying the 5.00 packet took 12.00 down to 7.00.
        assertEquals("7.00", user(2).s("commission"))
        // The record lists this year's parts.
        server.store.find("redpacks", 1)!!.a("receives")[0].asJsonObject.addProperty("create_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
        // Only parts from this year are listed, hence the fresh create_time on the first part
        // taken.
        val record = start(RedPackRecordActivity::class.java)
        check(until { find(record.window.decorView, "新年红包") != null })
        // Moves the record to its second tab, the parts this user took.
        record.findViewById<ViewPager2>(R.id.vpComment).currentItem = 1
        check(until { find(record.window.decorView, "小林") != null && find(record.window.decorView, "¥2.50") != null })
    }

    @Test
    fun wrongPayPasswordSendsNoRedPacket() {
        makeRedPacket("111111")
        // A wrong password stores no red packet for user 2.
        assertTrue(server.store.list("redpacks").none { it.i("user_id") == 2 })
        // The commission keeps its seed value of 12.00.
        assertEquals("12.00", user(2).s("commission"))
    }

    @Test // a symbol typed inside the title is taken out, the rest of the title stays
    fun redPacketTitleDropsASymbol() {
        // Signs in as user 2.
        signIn("token-13800000002")
        val make = start(MakeRedPicketsActivity::class.java)
        make.findViewById<EditText>(R.id.edtTitle).setText("新年★红包")
        // The field drops the ★ as the text is set, and the rest of the title keeps its order.
        assertEquals("新年红包", make.findViewById<EditText>(R.id.edtTitle).text.toString())
    }

    @Test // 热门 lists the started goods, 即将开始 the one that starts later; a spec chosen in the popup goes to checkout
    fun groupBuyProductJoinsCheckout() {
        // Signs in as the default user.
        signIn()
        val list = start(GroupBuyActNew::class.java)
        // The group-buy type fragment's children are the tab pages, f0 hot and f1 upcoming, tagged
        // by ViewPager2's FragmentStateAdapter.
        val pages = list.supportFragmentManager.fragments.filterIsInstance<GroupBuyFrgType>().first().childFragmentManager
        fun page(tag: String) = texts(pages.findFragmentByTag(tag)!!.requireView())
        check(until { "每日坚果礼盒" in page("f0") && "麦饭石不粘炒锅" in page("f1") })
        // Each good is listed only on its own tab.
        assertFalse("麦饭石不粘炒锅" in page("f0") || "每日坚果礼盒" in page("f1"))
        click(list.window.decorView, "每日坚果礼盒")
        val details = next(list, GroupDetailsAct::class.java)
        // The spec popup exists only after the details have loaded.
        check(until { details.specPopupWindow != null })
        // The back arrow stands at the top, above the price.
        val back = details.findViewById<View>(R.id.ivBack)
        // The back arrow must be on screen and above the price.
        assertTrue(onScreen(details, back) && back.bottom <= details.findViewById<View>(R.id.tvPrice).top)
        click(details.window.decorView, "店铺")
        // 店铺 starts the shop screen.
        assertEquals(ShopActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        // tvSure opens the spec popup.
        details.tap(R.id.tvSure)
        click(details.specPopupWindow!!.contentView, "1000g")
        // Choosing 1000g and confirming opens the order details.
        details.specPopupWindow!!.contentView.findViewById<View>(R.id.tvConfirm).performClick()
        val order = next(details, TheOrderDetailsAct::class.java)
        check(until { find(order.window.decorView, "每日坚果礼盒") != null })
        // The title bar stands above the order's title.
        assertTrue(top(order.findViewById(R.id.rx_title)) < top(order.findViewById(R.id.tvTitle)))
        assertTrue(texts(order).any { it.contains("1000g") })
        // The order carries the 1000g spec's price of 39.90.
        assertTrue(texts(order).any { it.contains("39.90") })
        // Opened again, the popup's header names the spec chosen
        details.tap(R.id.tvSure)
        // Reopened, the popup's header names the spec already chosen.
        assertTrue(details.specPopupWindow!!.contentView.findViewById<TextView>(R.id.tvSpecValue).text.contains("1000g"))
    }

    @Test // a row that showed a full, a new, then a joined group, reused for an open one, shows it as a fresh row does
    fun reusedGroupBuyRowShowsAnOpenGroupAsAFreshRow() {
        // A themed context, so the row layouts can inflate.
        val context = android.view.ContextThemeWrapper(app, R.style.AppTheme)
        // A bean that ends an hour from now in epoch seconds; only status and joined count differ
        // between beans.
        fun bean(status: Int, joined: String) = GroupListBean(System.currentTimeMillis() / 1000 + 3600, 0, 50, status, 1, "1", "1", "每日坚果礼盒", "", "39.90", "1", "", 0, joined, 50, 2, true)
        // Four states: full, new, joined, and the open one last.
        val items = listOf(bean(3, "2"), bean(4, "0"), bean(1, "1"), bean(0, "1"))
        // What a row shows: the button's gradient and text colour, the join label's visibility and
        // colour, and the stock text.
        val looks = { row: View -> listOf(row.findViewById<ShapeTextView>(R.id.btn).let { listOf(it.startColor, it.endColor, it.currentTextColor) },
            row.findViewById<TextView>(R.id.tvJoin).let { listOf(it.visibility, it.currentTextColor) }, row.findViewById<TextView>(R.id.tv_stock_num).text.toString()) }
        // The hot list's, the upcoming list's and the older list's adapters: each row as a fresh one, then as the reused one
        val rows = listOf(GroupBuyAdapterHot(R.layout.item_rv_group_buy), GroupBuyAdapterNew(R.layout.item_rv_group_buy_new), GroupBuyAdapter(R.layout.item_rv_group_buy)).map { adapter ->
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
            // Each adapter in turn gets the same four items.
            adapter.setList(items)
            // A fresh row bound only to the open group at position 3.
            val fresh = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 3) }
            // A second row bound to positions 0 to 3 in turn, so anything an earlier state set and
            // the open one does not reset would stay.
            val reused = adapter.createViewHolder(list, 0).also { row -> items.indices.forEach { adapter.bindViewHolder(row, it) } }
            looks(fresh.itemView) to looks(reused.itemView)
        }
        // For each adapter, the reused row must look exactly like the fresh one.
        assertEquals(rows.map { it.first }, rows.map { it.second })
    }

    @Test // after a search that refreshes the hot list, scrolling on extends it with the next page
    fun hotGroupBuyListExtendsAfterARefreshingSearch() {
        // Signs in as the default user.
        signIn()
        // Twelve started goods: ten on the first page, two on the second
        val goods = server.store.list("group_activities")[0].a("goods")
        // Adds ten copies of the first activity's first good.
        repeat(10) { goods.add(goods[0].deepCopy()) }
        val list = start(GroupBuyActNew::class.java)
        // f0 is the hot page.
        val hot = list.supportFragmentManager.fragments.filterIsInstance<GroupBuyFrgType>().first().childFragmentManager.findFragmentByTag("f0") as GroupBuyFrgTypeHot
        check(until { hot.mAdapter.data.isNotEmpty() })
        // Emits the search event the hot list refreshes on.
        SharedFlowBus.with<GroupBuySearchNew>().tryEmit(GroupBuySearchNew(9999, true, "", "1"))
        idle()
        // Three load-more rounds, more than the pages there are, must end with all 12 goods and no
        // repeats.
        repeat(3) { hot.mAdapter.loadMoreModule.loadMoreToLoading(); idle() }
        assertEquals(12, hot.mAdapter.data.size)
    }

    @Test // the home's 超值礼包 lists the packages; a package's goods, each with a spec chosen, go to checkout
    fun packageIsBoughtThroughCheckout() {
        // Signs in as the default user.
        signIn()
        val main = start(MainActivity::class.java)
        // The sixth entry is on the navigation's second page
        check(until { main.findViewById<ViewPager2>(R.id.vpNavigationTop).adapter?.itemCount == 2 })
        main.findViewById<ViewPager2>(R.id.vpNavigationTop).currentItem = 1
        click(main.window.decorView, "超值礼包")
        val list = next(main, ProductListActivity::class.java)
        // One back control, imgBack, in the title row beside the name, above the sort strip
        val back = list.findViewById<View>(R.id.imgBack)
        val name = find(list.window.decorView, "超值礼包")!!
        // The back control's and the name's vertical ranges overlap, so they share a row, and the
        // back control is above the sort strip.
        assertTrue(top(back) < top(name) + name.height && top(name) < top(back) + back.height && top(back) < top(list.findViewById<View>(R.id.rvCateSort)))
        // The title bar's own left text is hidden, so only one back control shows.
        assertFalse(list.findViewById<TitleBar>(R.id.titleCategory).leftTextView.isShown)
        click(list.window.decorView, "坚果茶饮礼包")
        val page = next(list, NewProductDetailActivity::class.java)
        // The package page shows its price range once loaded.
        check(until { find(page.window.decorView, "147.90-197.00") != null })
        // Picks each good's spec in the popup that tapping the good opens.
        for ((goods, spec) in listOf("每日坚果礼盒" to "1000g", "高山云雾绿茶" to "250g")) {
            click(page.window.decorView, goods)
            click(page.specPopupWindow!!.contentView, spec)
            page.specPopupWindow!!.contentView.findViewById<View>(R.id.tvConfirm).performClick()
        }
        // Both choices show as chosen specs.
        assertTrue(until { texts(page).containsAll(listOf("已选：规格:1000g", "已选：规格:250g")) })
        page.tap(R.id.tvProductBuy)
        val preview = next(page, NewOrderPreviewActivity::class.java)
        // The preview's data has loaded once bean is set.
        check(until { preview.bean != null })
        assertTrue(texts(preview).containsAll(listOf("每日坚果礼盒", "高山云雾绿茶")))
        // 109.00 + 88.00 less the claimed 满99减10
        assertEquals("¥187", preview.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
    }

    @Test // the group pay screen opened by order number (as after a WeChat payment) shows the order's group
    fun groupPayScreenByOrderNumberShowsTheGroup() {
        signIn()
        // An order in group activity 1, with status 1 and one good at 39.90.
        server.store.add("orders", JsonParser.parseString("""{"order_sn": "GO1", "user_id": 1, "shop_id": 1, "status": 1, "address_id": 1, "group_activity_id": 1,
            "total_amount": "39.90", "pay_amount": "39.90", "create_time": "2026-12-01 10:00:00", "goods": [{"goods_id": 1, "item_id": 101, "goods_num": 1, "price": "39.90"}]}""").asJsonObject)
        val pay = start(GroupPayAct::class.java, Intent(app, GroupPayAct::class.java).putExtra("order_sn", "GO1"))
        // The group is not yet full and needs one more member.
        assertTrue(until { texts(pay).containsAll(listOf("暂未成团，快去邀请好友", "只差1人，赶快来拼团吧")) })
    }

    /** Applies for joint creation level 1, paying the deposit from the balance (money). */
    private fun applyForJointCreation(): JointCreationApplicationAct {
        // Signs in as the default user.
        signIn()
        val apply = start(JointCreationApplicationAct::class.java, Intent(app, JointCreationApplicationAct::class.java).putExtra("reason", ""))
        // The button reads 申请 once the application screen has loaded.
        check(until { apply.findViewById<TextView>(R.id.tvSure).text == "申请" })
        apply.tap(R.id.tvSure)
        val pay = next(apply, LoanPaymentAct::class.java)
        check(until { pay.findViewById<TextView>(R.id.tvPrice).text.isNotEmpty() })
        // rbD is the balance method, which pays the deposit from the user's money.
        pay.findViewById<RadioButton>(R.id.rbD).isChecked = true
        // Level 1 chooses a method: the transfer rows are for the levels above
        assertTrue(onScreen(pay, pay.findViewById(R.id.tvPay)) && "复制" !in texts(pay))
        pay.tap(R.id.tvPay)
        // Returns the application screen, whose button text changes once the deposit is paid.
        return apply
    }

    @Test
    fun jointCreationApplicationReachesReview() {
        val apply = applyForJointCreation()
        val tabs = apply.findViewById<View>(R.id.magic)
        // The tab strip must be on screen and below the title bar.
        assertTrue(onScreen(apply, tabs) && apply.findViewById<View>(R.id.rx_title).bottom <= tabs.top)
        // The paid application leaves the agent row with status 1.
        check(until { user(1).o("agent").s("status") == "1" })
        // The deposit leaves user 1 with 900.00.
        assertEquals("900.00", user(1).s("money"))
        check(until { apply.findViewById<TextView>(R.id.tvSure).text == "已申请,查看进度" })
        // The button now opens the review screen.
        apply.tap(R.id.tvSure)
        val review = next(apply, UnderReviewAct::class.java)
        assertTrue("已提交，审核中！" in texts(review) && onScreen(review, review.findViewById(R.id.tvServer)))
        click(review.window.decorView, "电话客服")
        val dial = shadowOf(review).nextStartedActivity
        // The phone customer service entry starts a dial intent for the service number.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:4000000000"), listOf(dial.action, dial.data.toString()))
        // Level 2 pays by transfer: the account rows to copy, and the bank chosen from tvBank's list
        val transfer = start(LoanPaymentAct::class.java, Intent(app, LoanPaymentAct::class.java).putExtra("lv", 2))
        // Level 2 shows the account rows and their copy buttons.
        check(until { "6222000000000000" in texts(transfer) && "复制" in texts(transfer) })
        click(transfer.window.decorView, "请选择银行")
        click(transfer.popupWindow!!.getItemView(R.id.rvBank)!!, "工商银行")
        // The bank picked in the popup list fills tvBank.
        assertEquals("工商银行", transfer.findViewById<TextView>(R.id.tvBank).text.toString())
    }

    @Test // a picture taken back from a full 待上传凭证 grid brings its add cell back, and the grid is told of both
    fun credentialPictureTakenFromAFullGridBringsBackTheAddCell() {
        signIn()
        // Level 2's credential upload screen.
        val upload = start(CredentialsToBeUploadedAct::class.java, Intent(app, CredentialsToBeUploadedAct::class.java).putExtra("lv", 2))
        val grid = upload.findViewById<RecyclerView>(R.id.recyclerView)
        // Lays the grid out 1000 by 3000 so the cell asked for has a view holder.
        val cell = { i: Int -> grid.run {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 3000)
            findViewHolderForAdapterPosition(i)!!.itemView
        } }
        // The first cell's image opens the picture picker.
        cell(0).findViewById<View>(R.id.image).performClick()
        val photos = (0 until 3).map { Uri.fromFile(File(app.cacheDir, "c$it.jpg").apply { writeBytes(ByteArray(64)) }) }
        // Three pictures, returned as one ClipData, fill the grid.
        shadowOf(upload).receiveResult(shadowOf(upload).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { clipData = ClipData.newRawUri("", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } } })
        idle()
        // told starts at the item count and follows each insert and remove notice.
        var told = upload.mAdapter.itemCount
        upload.mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
        })
        // Deletes the second picture.
        cell(1).findViewById<View>(R.id.iv_del).performClick()
        // Cell 2 is now the add cell, which has no delete mark.
        assertEquals(View.INVISIBLE, cell(2).findViewById<View>(R.id.iv_del).visibility)
        // Two pictures plus the add cell make 3, and told is 3 - 1 + 1 = 3.
        assertEquals(listOf(3, 3), listOf(upload.mAdapter.itemCount, told))
    }

    @Test
    fun depositAboveTheBalanceIsRefused() {
        // Money of 50.00, below the deposit.
        user(1).addProperty("money", "50.00")
        applyForJointCreation()
        // The refused deposit leaves the agent status at 0.
        assertEquals("0", user(1).o("agent").s("status"))
        assertEquals("50.00", user(1).s("money"))
    }

    @Test // 精选's 查看更多 lists every category's goods
    fun activityMallGoodsOpenAndCheckOut() {
        // Signs in as the default user.
        signIn()
        // EXTRA_INDEX 1 opens the main screen on its shop home tab.
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 1))
        click(main.window.decorView, "查看更多")
        val more = next(main, ShopTypeMoreProductActivity::class.java)
        assertTrue(until { texts(more).containsAll(listOf("每日坚果礼盒", "玻尿酸保湿面霜", "麦饭石不粘炒锅")) })
        idle()
        // each once: the list's next page is empty
        assertEquals(1, texts(more).count { it == "每日坚果礼盒" })
        val mall = start(NewShopHomeActivity::class.java)
        click(mall.window.decorView, "每日坚果礼盒")
        val opened = shadowOf(mall).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val detail = start(Class.forName(opened.component!!.className) as Class<Activity>, opened)
        check(until { find(detail.window.decorView, "每日坚果礼盒") != null })
        detail.tap(R.id.tvProductBuy)
        // The detail class is not fixed here, so its spec popup is read through the Kotlin
        // property's getter by reflection.
        val popup = detail.javaClass.getMethod("getSpecPopupWindow").invoke(detail) as razerdp.basepopup.BasePopupWindow
        click(popup.contentView, "500g")
        popup.contentView.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        val preview = next(detail, NewShopOrderPreviewActivity::class.java)
        check(until { preview.bean != null })
        assertTrue("每日坚果礼盒" in texts(preview))
        // The 500g spec comes to ¥59.9.
        assertEquals("¥59.9", preview.findViewById<TextView>(R.id.tvTotalAmount).text.toString())
        val before = server.store.list("orders").size
        preview.tap(R.id.imgPayZFBClick)
        preview.tap(R.id.btnSubmit)
        // Choosing Alipay and submitting stores exactly one new order.
        check(until { server.store.list("orders").size == before + 1 })
        idle()
        val order = server.store.list("orders").last()
        assertEquals(101, order.a("goods")[0].asJsonObject.i("item_id"))
        // The order pays 59.90 and keeps status 0.
        assertEquals(listOf("59.90", "0"), listOf(order.s("pay_amount"), order.s("status")))
    }

    @Test // a tap follows the shop, a second one unfollows it
    fun shopShowsCategoriesAndGoodsAndCanBeFollowed() {
        // Signs in as the default user.
        signIn()
        val shop = start(ShopActivity::class.java, Intent(app, ShopActivity::class.java).putExtra("shopId", 1L))
        check(until { find(shop.window.decorView, "蜜汁猪肉脯") != null })
        shop.tap(R.id.tvShopCollect)
        // After the first tap the button shows shop_collect and the shop's id is in
        // followed_shops.
        check(until { shop.findViewById<TextView>(R.id.tvShopCollect).text == app.getString(R.string.shop_collect) })
        assertEquals("[1]", user(1).get("followed_shops").toString())
        shop.tap(R.id.tvShopCollect)
        // The second tap unfollows, leaving followed_shops empty.
        check(until { shop.findViewById<TextView>(R.id.tvShopCollect).text == app.getString(R.string.shop_not_collect) })
        assertEquals("[]", user(1).get("followed_shops").toString())
        shop.tap(R.id.viewShopAllCate)
        val cate = next(shop, ShopCateActivity::class.java)
        check(until { find(cate.window.decorView, "肉干肉脯") != null })
        // The category's goods are on screen, inside the refresh layout.
        click(cate.window.decorView, "肉干肉脯")
        val goods = next(cate, ShopProductListActivity::class.java)
        val list = goods.findViewById<View>(R.id.rvShopProduct)
        // The goods list sits directly inside the refresh layout and is on screen.
        assertTrue(until { find(list, "蜜汁猪肉脯") != null } && list.parent === goods.findViewById(R.id.refreshList) && onScreen(goods, list))
        // 价格 up, 价格 again down, then 销量 up: the goods on screen in that order
        val (pork, beef, chicken) = listOf("蜜汁猪肉脯", "风干牛肉干", "香辣鸡肉脯")
        // Keeps only the three goods' names, in the order they show.
        val names = { texts(list).filter { it in listOf(pork, beef, chicken) } }
        // Price tapped once, price again and then sales, each with the order it must produce.
        for ((sort, order) in listOf(R.string.price to listOf(pork, chicken, beef), R.string.price to listOf(beef, chicken, pork),
                R.string.sale to listOf(chicken, beef, pork))) {
            click(goods.window.decorView, goods.getString(sort))
            // The message shows the order actually found.
            assertTrue(names().toString(), until { names() == order })
        }
    }

    @Test // the shop home's 精选, tapped again after the mall changed a category's goods, lists each category once with its goods now
    fun shopHomeFeaturedTabAgainShowsEachCategoryOnceWithItsGoodsNow() {
        // Signs in as the default user.
        signIn()
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_INDEX, 1))
        // The shop home fragment's view holds the category list.
        val home = main.supportFragmentManager.fragments.first { it is NewShopHomeFrg }.requireView()
        val names = listOf("会员精选", "厨房好物", "每日坚果礼盒", "玻尿酸保湿面霜", "麦饭石不粘炒锅", "风干牛肉干")
        val rows = { texts(home.findViewById<View>(R.id.rvCateRight)).filter { it in names } }
        // The first load lists each category followed by its goods; the lazy message shows the
        // rows found.
        check(until { rows() == listOf("会员精选", "每日坚果礼盒", "玻尿酸保湿面霜", "厨房好物", "麦饭石不粘炒锅") }) { rows() }
        // The mall's 厨房好物 now holds 风干牛肉干 in the pan's place.
        server.store.root.o("activity_mall").a("goods_category")[1].asJsonObject.add("goods", JsonParser.parseString("[6]"))
        // Tapping the featured tab again reloads the list.
        home.findViewById<View>(R.id.llWYJX).performClick()
        // Each category is listed once, and the kitchen one now holds only the replacement goods.
        assertTrue(rows().toString(), until { rows() == listOf("会员精选", "每日坚果礼盒", "玻尿酸保湿面霜", "厨房好物", "风干牛肉干") })
    }
}
