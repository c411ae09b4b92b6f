/*
 * Exercises the browsing screens against the test server's data: the home tab and its entries, the
 * welfare popup for a user with no orders, category lists and sorting, search and its history,
 * adding a found row to the cart, welfare and activity pages, and the picture and web viewers.
 * Small helpers wrap the base class's lookups for an activity's whole window. openedProduct reads
 * the product id from the next intent an activity started. Layout checks compare window positions,
 * so two tests run with native graphics to get real measured sizes.
 */
package com.lorlara.srxsc.catalog

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorlara.server.i
import com.lorlara.server.o
import com.lorlara.server.s
import com.lorlara.srxsc.AppTest
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.home.CategoryActivity
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.ui.home.ProductListActivity
import com.lorlara.srxsc.ui.home.SearchActivity
import com.lorlara.srxsc.ui.mine.HomeCategoryActivity
import com.lorlara.srxsc.ui.product.MerchantRegisterActivity
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.utils.YanCustomDrawLayout
import com.lorlara.srxsc.v2.BigPictureActivity
import com.lorlara.srxsc.v2.ui.coupon.NewCouponActivity
import com.lorlara.srxsc.v2.ui.homenew.HomeV3CategoryTypeActivity
import com.lorlara.srxsc.v2.ui.homenew.NewPersonFuLiActivity
import com.lorlara.srxsc.v2.ui.homenew.NovActivity
import com.lorlara.srxsc.v2.ui.live.LifeServicesActivity
import com.lorlara.srxsc.v2.ui.redpacket.InviteCustomersActivity
import com.lorlara.srxsc.v2.ui.search.NewSearchDetailsActivity
import com.lorlara.srxsc.widget.BrowserActivity
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Home, categories and lists, search, welfare and activity pages, viewers. */
class CatalogTest : AppTest() {

    private fun click(a: Activity, text: String) = click(a.window.decorView, text)

    /**
     * Returns until's result for the check that every given text is in the window, so callers
     * assert it themselves; with no texts, all is true at once.
     */
    private fun shows(a: Activity, vararg text: String) = until { text.all { find(a.window.decorView, it) != null } }

    /** The product page that [a] opened last, by the id it was given. */
    private fun openedProduct(a: Activity): Long {
        // nextStartedActivity takes the intent off the shadow's queue, so two calls in a row read
        // two different starts. With none left, the next line throws.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(NewProductDetailActivity::class.java.name, intent.component!!.className)
        return intent.getLongExtra(NewProductDetailActivity.EXTRA_ID, 0)
    }

    /** The view [upper] is on screen and ends above where [lower] starts. */
    private fun above(a: Activity, upper: Int, lower: Int) =
        a.findViewById<View>(upper).let { onScreen(a, it) && top(it) + it.height <= top(a.findViewById(lower)) }

    /**
     * Firing the search action runs the field's editor action listener, as the keyboard's search
     * key would; an empty word is passed on as it is.
     */
    private fun search(a: Activity, word: String) = a.findViewById<EditText>(R.id.etSearch).run {
        setText(word)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Native graphics mode gives real text and view measurement, which this test's on-screen and
     * height checks depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeTabShowsTheFeedAndItsEntries() {
        signIn()
        val main = start(MainActivity::class.java)
        assertTrue(texts(main).toString(), shows(main, "全部分类", "休闲零食", "每日坚果礼盒", "年货节"))
        // Each part is as tall as its content: the navigation row is on the first screen, the category strip shows its tabs.
        assertTrue(onScreen(main, main.findViewById(R.id.vpNavigationTop)))
        assertTrue(find(main.findViewById(R.id.recyclerCategory), "美妆个护") != null)
        // The new-user activity counts down the hours to its end.
        val end = LocalDateTime.parse(server.store.root.o("home").o("activity_new").s("end_time").replace(' ', 'T'))
        // end_time is stored with a space between date and time; replacing it with T gives ISO
        // text that LocalDateTime.parse accepts.
        val hours = Duration.between(LocalDateTime.now(), end).toHours()
        // Only the hours before the first colon are compared. hours − 1 is allowed because toHours
        // drops the remainder and the clock moves between the page's reading and this one; for
        // example, 49h 59m gives 49, so 48 or 49 passes.
        assertTrue(main.findViewById<TextView>(R.id.tvCountdown).text.toString().substringBefore(':').toLong() in hours - 1..hours)
        // The data file's ad pops up over the home screen and opens its product.
        assertTrue(until { shadowOf(app).latestPopupWindow?.isShowing == true })
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.ivAdvertise).performClick()
        // Each openedProduct call consumes one started intent, so the ad and the feed card are
        // checked separately, both for product 1.
        assertEquals(1L, openedProduct(main))
        click(main, "每日坚果礼盒")
        assertEquals(1L, openedProduct(main))
        click(main, "全部分类")
        next(main, CategoryActivity::class.java)
        // 食品馆 and the category type screen: the title, then the category strip, then the goods.
        click(main, "食品馆")
        val hall = next(main, HomeCategoryActivity::class.java)
        assertTrue(shows(hall, "食品馆", "茶饮冲调", "每日坚果礼盒"))
        // above also demands that the upper view is on screen, so these two checks put the title,
        // the strip and the list in order on the first screen.
        assertTrue(above(hall, R.id.tvhomeTitle, R.id.vpNavigation) && above(hall, R.id.vpNavigation, R.id.refreshHomeCate))
        HomeV3CategoryTypeActivity.open(main, "食品饮料", "1")
        val type = next(main, HomeV3CategoryTypeActivity::class.java)
        assertTrue(shows(type, "食品饮料", "茶饮冲调", "每日坚果礼盒"))
        assertTrue(above(type, R.id.tvhomeTitle, R.id.rvActivity) && above(type, R.id.rvActivity, R.id.refreshHome))
        click(main, "茶饮冲调")
        assertTrue(shows(next(main, ProductListActivity::class.java), "高山云雾绿茶"))
        // The entries below sit on the navigation pager's second page, so the pager is moved there
        // first.
        main.findViewById<ViewPager2>(R.id.vpNavigationTop).currentItem = 1
        mapOf("商家入驻" to MerchantRegisterActivity::class.java, "邀新有礼" to InviteCustomersActivity::class.java,
            "生活缴费" to LifeServicesActivity::class.java).forEach { (name, screen) ->
            click(main, name)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // 精推: its goods grid takes the height below the tab strip.
        main.goIndexTab(1)
        val grid = main.findViewById<View>(R.id.rvBottom)
        // until must find the goods in the grid before onScreen runs; && keeps the second check
        // from running on an empty grid.
        assertTrue(until { "每日坚果礼盒" in texts(grid) } && onScreen(main, grid))
    }

    /** a user with no orders gets the new-user welfare popup, then the ad; once he closed it, the ad alone. */
    @Test
    fun aNewUserGetsTheWelfarePopupUntilHeClosesIt() {
        signIn("token-13800000002")
        // Gives the view with the id in the newest popup only while that popup is showing, and
        // null otherwise, so a dismissed popup never counts.
        val shown = { id: Int -> shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(id) }
        start(MainActivity::class.java)
        assertTrue(until { shown(R.id.ivCouponClose) != null })
        shown(R.id.ivCouponClose)!!.performClick()
        assertTrue(until { shown(R.id.ivAdvertise) != null })
        val ad = shadowOf(app).latestPopupWindow
        start(MainActivity::class.java)
        // The first start's ad popup is kept, so only a popup from the second start can satisfy
        // the check, and that newest popup must be the ad.
        assertTrue(until { shadowOf(app).latestPopupWindow !== ad && shown(R.id.ivAdvertise) != null })
    }

    @Test
    fun aCategoryOpensItsProducts() {
        val categories = start(CategoryActivity::class.java)
        click(categories, "家居日用")
        click(categories, "炒锅")
        val list = next(categories, ProductListActivity::class.java)
        assertTrue(shows(list, "麦饭石不粘炒锅"))
        assertTrue(find(list.window.decorView, "每日坚果礼盒") == null)
        click(list, "麦饭石不粘炒锅")
        assertEquals(5L, openedProduct(list))
        // A category without goods says so under its picture
        val empty = start(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java)
            .putExtra("id", "999").putExtra("title", "空分类").putExtra("type", ProductListActivity.TYPE_NORMAL))
        // Category id 999 has no goods in the data, so the list must fall back to its empty hint.
        assertTrue(shows(empty, "暂无数据"))
        // A home channel's red envelope reads 优惠券 and opens the coupon centre
        HomeV3CategoryTypeActivity.open(empty, "厨房频道", "3")
        val channel = next(empty, HomeV3CategoryTypeActivity::class.java)
        click(channel, "优惠券")
        assertEquals(NewCouponActivity::class.java.name, shadowOf(channel).nextStartedActivity.component!!.className)
    }

    @Test
    fun listSortsByPriceBothWays() {
        val list = start(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java)
            .putExtra("id", "1").putExtra("title", "食品饮料").putExtra("type", ProductListActivity.TYPE_NORMAL))
        // Reads the texts of whichever product sits first in the list at the moment it is called.
        val first = { texts(list.findViewById<RecyclerView>(R.id.rvCategory).getChildAt(0)) }
        // The title once, at the top; the sort strip on screen above the list.
        val sort = list.findViewById<View>(R.id.rvCateSort)
        assertTrue(onScreen(list, sort) && sort.bottom <= list.findViewById<View>(R.id.refreshCategory).top)
        assertEquals(1, texts(list).count { it == "食品饮料" })
        // Two taps on the price sort flip the order. The first must bring the cheapest, 蜜汁猪肉脯 at
        // 19.90, to the top; the second must bring 高山云雾绿茶 at 88, above 每日坚果礼盒 at 59.90.
        click(list, list.getString(R.string.price))
        assertTrue(until { "蜜汁猪肉脯" in first() })
        click(list, list.getString(R.string.price))
        assertTrue(until { "高山云雾绿茶" in first() })
    }

    @Test
    fun aListedGoodsWithACouponShowsItsPriceAfterTheCoupon() {
        // 59.90 − 5.00 = 54.90 must be shown with the 券后价 label, while a 0.00 coupon leaves the
        // plain price.
        val list = start(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java)
            .putExtra("id", "1").putExtra("title", "食品饮料").putExtra("type", ProductListActivity.TYPE_NORMAL))
        // 每日坚果礼盒 costs 59.90 with a 5.00 coupon; 蜜汁猪肉脯's coupon is 0.00
        assertTrue(shows(list, "¥54.90券后价", "¥19.90"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun searchFindsGoodsAndShopsAndKeepsTheWord() {
        val page = start(SearchActivity::class.java)
        assertTrue(shows(page, "坚果", "绿茶"))
        assertTrue(top(page.findViewById(R.id.rx_title)) < top(page.findViewById(R.id.etSearch)))
        search(page, "绿茶")
        val details = next(page, NewSearchDetailsActivity::class.java)
        assertTrue(shows(details, "高山云雾绿茶"))
        // A zero ellipsis count on the tab's first text line means 商品 fits its tab whole.
        assertEquals(0, (find(details.findViewById(R.id.magic), "商品") as TextView).layout.getEllipsisCount(0))
        // The back arrow and the search box stand in one row, on screen.
        val rows = { id: Int -> details.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { it until it + v.height } } }
        // rows maps a view to the range of window rows it covers; the back arrow and the search
        // box share a row when their ranges overlap.
        assertTrue(onScreen(details, details.findViewById(R.id.etSearch)) && rows(R.id.img_back).intersect(rows(R.id.etSearch)).isNotEmpty())
        assertTrue(find(details.window.decorView, "蜜汁猪肉脯") == null)
        var card = find(details.window.decorView, "高山云雾绿茶")!!
        // findViewById searches a view and its descendants, so walking up from the name text stops
        // at the first ancestor that holds the product card.
        while (card.findViewById<View>(R.id.productCardView) == null) card = card.parent as View
        card.findViewById<View>(R.id.productCardView).performClick()
        assertEquals(3L, openedProduct(details))
        click(details, "店铺")
        assertTrue(shows(details, "山野茶庄"))
        val again = start(SearchActivity::class.java)
        // A new search page must list the earlier word in its history, and the delete icon must
        // empty it.
        assertTrue(until { "绿茶" in texts(again.findViewById<View>(R.id.rvSearchHistory)) })
        again.findViewById<View>(R.id.ivSearchDelete).performClick()
        assertTrue(until { texts(again.findViewById<View>(R.id.rvSearchHistory)).isEmpty() })
    }

    /** a found row's drawer offers 加入购物车; its spec popup puts the goods in the cart. */
    @Test
    fun aFoundRowIsAddedToTheCartFromItsDrawer() {
        signIn()
        val details = start(NewSearchDetailsActivity::class.java, Intent(app, NewSearchDetailsActivity::class.java).putExtra("key", "绿茶"))
        assertTrue(shows(details, "高山云雾绿茶"))
        var row = find(details.window.decorView, "高山云雾绿茶")!!
        while (row.findViewById<View>(R.id.yanDrawer) == null) row = row.parent as View
        // false asks for no animation, so the drawer is already open when the next click runs.
        row.findViewById<YanCustomDrawLayout>(R.id.yanDrawer).openDrawer(Gravity.END, false)
        // The cart row's count is read first, so the check below holds whatever count the data
        // starts with.
        val before = server.store.find("carts", 2)!!.i("goods_num")
        click(row, "加入\n购物车")
        assertTrue(until { shadowOf(app).latestPopupWindow?.isShowing == true })
        val popup = shadowOf(app).latestPopupWindow.contentView
        // − count + in one row; the spec's name above its values.
        val (minus, count, plus) = listOf(R.id.ivSubtract, R.id.tvCount, R.id.ivAdd).map { IntArray(2).also { at -> popup.findViewById<View>(it).getLocationInWindow(at) } }
        // Each of −, count and + gives its window x and y; x must rise from left to right, and −
        // and + must share a y.
        assertTrue(minus[0] < count[0] && count[0] < plus[0] && minus[1] == plus[1])
        assertTrue(top(find(popup, "规格")!!) < top(find(popup, "250g")!!))
        click(popup, "250g")
        popup.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(until { server.store.find("carts", 2)!!.i("goods_num") == before + 1 })
    }

    @Test
    fun aWordNothingMatchesShowsTheEmptyHintAndOtherGoods() {
        val details = start(NewSearchDetailsActivity::class.java,
            Intent(app, NewSearchDetailsActivity::class.java).putExtra("key", "火锅"))
        assertTrue(shows(details, "每日坚果礼盒"))
        assertTrue(details.findViewById<View>(R.id.llSearchEmpty).isShown)
        assertTrue(onScreen(details, find(details.findViewById(R.id.llSearchEmpty), "没有找到相关商品")!!))
    }

    @Test
    fun welfareAndActivityPagesShowTheirGoods() {
        val welfare = start(NewPersonFuLiActivity::class.java)
        assertTrue(shows(welfare, "蜜汁猪肉脯"))
        assertTrue("新人福利" in texts(welfare) && top(welfare.findViewById<View>(R.id.imgBack)) < top(welfare.findViewById<View>(R.id.etSearch)))
        // zipWithNext pairs each text with the one after it, so each label must be directly
        // followed by its value.
        assertTrue(texts(welfare).zipWithNext().containsAll(listOf("返现：" to "10", "福利价：" to "9.9")))
        click(welfare, "蜜汁猪肉脯")
        assertEquals(2L, openedProduct(welfare))
        NovActivity.open(welfare, "年货节", 1)
        val nov = next(welfare, NovActivity::class.java)
        assertTrue(shows(nov, "全部", "家居日用", "麦饭石不粘炒锅"))
        val tabs = nov.findViewById<View>(R.id.rvNovCategory)
        val left = { tab: String -> IntArray(2).also { find(tabs, tab)!!.getLocationInWindow(it) }[0] }
        // The 食品饮料 tab must start to the right of where 全部 ends, leaving a gap between the two
        // tabs.
        assertTrue(left("食品饮料") > left("全部") + find(tabs, "全部")!!.width)
        // The recommend strip shows its second goods beside the first.
        val recommend = nov.findViewById<RecyclerView>(R.id.rvNovRecommend)
        // Two children, with the second ending inside the strip's width, means both goods fit side
        // by side.
        assertTrue(until { recommend.childCount == 2 && recommend.getChildAt(1).right <= recommend.width })
        click(nov, "家居日用")
        assertTrue(until { find(nov.window.decorView, "每日坚果礼盒") == null })
        assertTrue(shows(nov, "麦饭石不粘炒锅"))
        val back = nov.findViewById<View>(R.id.imgNovBack)
        assertTrue(onScreen(nov, back) && back.width > 0)
        back.performClick()
        assertTrue(nov.isFinishing)
    }

    @Test
    fun viewersShowThePicturesAndThePage() {
        // The images extra is a JSON array of two URLs on the test server, and the viewer opens at
        // the second.
        val pictures = start(BigPictureActivity::class.java, Intent(app, BigPictureActivity::class.java)
            .putExtra("images", "[\"${server.url}a.png\",\"${server.url}b.png\"]").putExtra("position", 1))
        // Searches depth first for the first view under the banner with a click listener, taken as
        // the picture page; a tap on it must close the viewer.
        fun page(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { page(g.getChildAt(it)) } }
        page(pictures.findViewById(R.id.banner))!!.performClick()
        assertTrue(pictures.isFinishing)
        BrowserActivity.openUrl(app, "${server.url}about")
        // openUrl starts the browser from the application, so its intent is read from the
        // application's shadow and started by hand.
        val browser = start(BrowserActivity::class.java, shadowOf(app).nextStartedActivity)
        val web = browser.findViewById<WebView>(R.id.webView)
        assertEquals("${server.url}about", shadowOf(web).lastLoadedUrl)
    }
}
