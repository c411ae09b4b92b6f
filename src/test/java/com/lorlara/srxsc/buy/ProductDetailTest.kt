package com.lorlara.srxsc.buy

import android.view.View
import com.lorlara.server.i
import com.lorlara.srxsc.R
import com.lorlara.srxsc.ui.product.NewProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProductDetailTest : BuyTest() {

    @Test
    fun specChosenInPopupGoesIntoCart() {
        signIn()
        NewProductDetailActivity.normalProduct(app, 1, false)
        val detail = start(NewProductDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        check(until { find(detail.window.decorView, "每日坚果礼盒") != null })
        detail.findViewById<View>(R.id.tvProductAddCart).performClick()
        val popup = detail.specPopupWindow!!.contentView
        click(popup, "1000g")
        popup.findViewById<View>(R.id.tvConfirm).performClick()
        check(until { server.store.list("carts").any { it.i("item_id") == 102 } })
        assertEquals(1, server.store.list("carts").first { it.i("item_id") == 102 }.i("goods_num"))
    }
}
