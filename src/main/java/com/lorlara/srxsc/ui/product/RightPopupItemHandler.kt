/*
 * Maps the tapped index of the product page's right-hand popup menu to a screen. Index 0 opens
 * MainActivity, 1 opens the order list, 2 opens InformActivity for this product and 3 opens the
 * shopping cart. Any other index does nothing.
 */
package com.lorlara.srxsc.ui.product

import android.content.Intent
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.jubao.InformActivity
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity

internal class RightPopupItemHandler(
    private val activity: NewShopProductDetailActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is reused and
            // the activities above it are finished. Index 0 is passed through EXTRA_INDEX.
            0 -> activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .putExtra(MainActivity.EXTRA_INDEX, 0)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )

            1 -> {
                NewMyOrderListActivity.open(activity, 0)
            }

            2 -> {
                InformActivity.start(
                    activity,
                    activity.productName,
                    activity.productImg,
                    activity.productId.toString(), "2"
                )
            }

            3 -> {
                activity.startActivity(Intent(activity, ShoppingTrolleyAct::class.java))
            }
        }
    }
}
