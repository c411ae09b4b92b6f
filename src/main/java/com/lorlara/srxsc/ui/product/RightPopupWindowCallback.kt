/*
 * Turns the right-hand popup's menu index into navigation. 0 returns to MainActivity's first tab,
 * 1 opens the order list, 2 opens InformActivity with this product's name, image and id, and 3
 * opens ShoppingTrolleyAct. Any other value does nothing.
 */
package com.lorlara.srxsc.ui.product

import android.content.Intent
import com.lorlara.srxsc.ui.home.MainActivity
import com.lorlara.srxsc.v2.ui.act.maker.ShoppingTrolleyAct
import com.lorlara.srxsc.v2.ui.jubao.InformActivity
import com.lorlara.srxsc.v2.ui.order.NewMyOrderListActivity

class RightPopupWindowCallback(
    private val activity: NewProductDetailActivity
) : (Int) -> Unit {
    override operator fun invoke(type: Int) {
        when (type) {
            0 -> {
                // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and finishes the
                // activities above it instead of stacking a new one.
                val intent = Intent(activity, MainActivity::class.java)
                    .putExtra(MainActivity.EXTRA_INDEX, 0)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
            1 -> {
                NewMyOrderListActivity.open(activity, 0)
            }
            2 -> {
                InformActivity.start(
                    activity,
                    activity.productName,
                    activity.productImg,
                    activity.productId.toString(),
                    "2"
                )
            }
            3 -> {
                activity.startActivity(Intent(activity, ShoppingTrolleyAct::class.java))
            }
        }
    }
}
