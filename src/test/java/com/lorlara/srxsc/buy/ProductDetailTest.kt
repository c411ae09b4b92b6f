package com.lorlara.srxsc.buy

import android.content.Intent
import android.view.View
import com.lorlara.server.i
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductDetailTest : BuyTest() {

    @Test
    fun specChosenInPopupGoesIntoCart() {
        signIn()
        val detail = start(NewProductDetailActivity::class.java,
            Intent(app, NewProductDetailActivity::class.java).putExtra(NewProductDetailActivity.EXTRA_ID, 1L))
        check(until { find(detail.window.decorView, "每日坚果礼盒") != null })
        // The product's video gives the page its video / picture switch
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rgp).visibility)
        detail.findViewById<View>(R.id.tvProductAddCart).performClick()
        idle()
        val popup = detail.specPopupWindow!!.contentView
        click(popup, "1000g")
        popup.findViewById<View>(R.id.tvConfirm).performClick()
        check(until { server.store.list("carts").any { it.i("item_id") == 102 } })
        assertEquals(1, server.store.list("carts").first { it.i("item_id") == 102 }.i("goods_num"))
    }
}
