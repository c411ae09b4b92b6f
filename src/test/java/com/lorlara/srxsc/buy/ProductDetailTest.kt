/*
 * Checks product pages: choosing a spec in the buy popup and adding it to the cart, opening a shop
 * product page from a package link, and opening the picture viewer from a comment's pictures on
 * three product page classes. The first test builds its activity through Robolectric's controller
 * so it can walk the activity through pause, stop and destroy at the end, while the others use
 * start. The viewer test carries the last viewer intent out of its loop to start that viewer and
 * check its layout.
 */
package com.lorlara.srxsc.buy

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lorlara.server.i
import com.lorlara.server.s
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import com.lorlara.srxsc.ui.product.NewShopProductDetailActivity
import com.lorlara.srxsc.ui.product.ProductV2DetailActivity
import com.lorlara.srxsc.v2.ui.bigvideoimage.BigVideoPictureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProductDetailTest : BuyTest() {

    @Test
    fun specChosenInPopupGoesIntoCart() {
        signIn()
        // buildActivity keeps the controller in page, which the test's last line needs to drive
        // the lifecycle; setup runs the activity through create, start and resume.
        val page = Robolectric.buildActivity(NewProductDetailActivity::class.java,
            Intent(app, NewProductDetailActivity::class.java).putExtra(NewProductDetailActivity.EXTRA_ID, 1L)).setup()
        val detail = page.get()
        check(until { find(detail.window.decorView, "每日坚果礼盒") != null })
        // The name, the price and the buy bar stand on the first screen
        listOf<View>(find(detail.window.decorView, "每日坚果礼盒")!!, detail.findViewById(R.id.tvNormalPrice),
            detail.findViewById(R.id.tvProductAddCart), detail.findViewById(R.id.tvProductBuy)).forEach {
            // The failure message lists the view's texts, so it names which of the four views is
            // off screen.
            assertTrue("${texts(it)}", onScreen(detail, it))
        }
        // The product's video gives the page its video / picture switch
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rgp).visibility)
        click(detail.window.decorView, "图片")
        detail.findViewById<View>(R.id.tvProductAddCart).performClick()
        idle()
        val popup = detail.specPopupWindow!!.contentView
        click(popup, "1000g")
        // The chosen value is drawn filled, the others outlined
        val chip = { t: String -> ((find(popup, t)!!.parent as View).background.current as GradientDrawable).color!!.defaultColor }
        // chip reads a value's colour from the text's parent background, taking the current
        // drawable for its present state and that colour list's default colour; the chosen value
        // and another value must differ.
        assertTrue(chip("1000g") != chip("500g"))
        // Beside the number, + is drawn black once a spec is chosen, and raises it
        val bar = popup.findViewById<View>(R.id.tvAddShu)
        assertTrue(bar.isShown && bar.width > 0 && (bar.background as ColorDrawable).color == Color.BLACK)
        popup.findViewById<View>(R.id.llAdd).performClick()
        popup.findViewById<View>(R.id.tvConfirm).performClick()
        check(until { server.store.list("carts").any { it.i("item_id") == 102 } })
        // One tap on + must leave the cart row for item 102, the 1000g choice, with a count of 2.
        assertEquals(2, server.store.list("carts").first { it.i("item_id") == 102 }.i("goods_num"))
        // Leaving the page releases its player
        page.pause().stop().destroy()
    }

    @Test // A shop product page opened from a package link shows that package
    fun packageLinkOpensThePackage() {
        val intent = Intent(app, NewShopProductDetailActivity::class.java).setData(android.net.Uri.parse("srxsc://goods?package_id=1"))
        val detail = start(NewShopProductDetailActivity::class.java, intent)
        assertTrue(until { find(detail.window.decorView, "坚果茶饮礼包") != null })
    }

    @Test // in a comment with a video and two pictures, each picture opens the viewer on itself (product page, shop product page, chat's product card)
    fun commentPicturesOpenTheViewerOnTheTappedOne() {
        // Two picture names give the comment three grid cells: the video first, then the pictures
        // at cells 1 and 2.
        server.store.find("comments", 1)!!.addProperty("images", "p1.png,p2.png")
        var shown: Intent? = null
        for (page in listOf(NewProductDetailActivity::class.java, NewShopProductDetailActivity::class.java, ProductV2DetailActivity::class.java)) {
            val detail = start(page, Intent(app, page).putExtra(NewProductDetailActivity.EXTRA_ID, 4L))
            val grid = { detail.findViewById<RecyclerView>(R.id.rvComment) }
            // The lazy message names the page class when its comments never load.
            check(until { grid()?.childCount == 3 }) { page.simpleName }
            for (cell in 1..2) {
                grid().getChildAt(cell).performClick()
                val viewer = shadowOf(detail).nextStartedActivity
                assertEquals(BigVideoPictureActivity::class.java.name, viewer.component!!.className)
                // The viewer's position counts pictures only, so cell 2 opens position 1, and the
                // images array holds p2.png at that index.
                assertEquals(cell - 1, viewer.getIntExtra("position", -1))
                assertEquals("p$cell.png", JsonParser.parseString(viewer.getStringExtra("images")).asJsonArray[cell - 1].asJsonObject.s("url").substringAfterLast('/'))
                // Only the last page's second picture is kept, for starting the viewer below.
                if (cell == 2) shown = viewer
            }
        }
        // The viewer's picture fills the page, on a dark page that its white dot shows on
        val viewer = start(BigVideoPictureActivity::class.java, shown!!)
        val photo = viewer.findViewById<View>(R.id.ivPhotoView)
        // Width and height are compared as pairs, so a mismatch reports both.
        assertEquals(viewer.window.decorView.width to viewer.window.decorView.height, photo.width to photo.height)
        assertEquals(Color.BLACK, ((viewer.findViewById<View>(R.id.banner).parent as View).background as ColorDrawable).color)
    }
}
