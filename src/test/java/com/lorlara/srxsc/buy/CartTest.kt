package com.lorlara.srxsc.buy

import com.lorlara.server.i
import com.lorlara.srxsc.R
import org.junit.Test

class CartTest : BuyTest() {

    @Test
    fun cartChangesQuantityAndDeletes() {
        signIn()
        val root = cart().window.decorView
        row(root, "蜜汁猪肉脯")!!.findViewById<android.view.View>(R.id.ivCartAdd).performClick()
        check(until { server.store.find("carts", 1)?.i("goods_num") == 3 })
        row(root, "高山云雾绿茶")!!.findViewById<android.view.View>(R.id.tvDeleteShop).performClick()
        check(until { server.store.find("carts", 2) == null })
    }
}
